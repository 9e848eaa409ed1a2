package tasks

/** A unit of work whose outcome a continuation turns into a result. */
interface Task
