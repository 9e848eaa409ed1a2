package callbacks

/** Something an EventSource reports to its listeners. */
interface Event
