package deferred

/** Stands in until the real value arrives: there is nothing to hand on yet. */
object EmptyDeferred : Deferred {
    override fun whenAvailable(handler: DeferredHandler) {}
}
