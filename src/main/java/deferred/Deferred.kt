package deferred

/** A value that may arrive later; handlers are given it once it is available. */
interface Deferred {
    fun whenAvailable(handler: DeferredHandler)
}
