package deferred

/** Waits on a Deferred; it declares no method of its own. */
interface DeferredHandler
