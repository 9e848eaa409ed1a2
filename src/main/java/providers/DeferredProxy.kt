package providers

import deferred.Deferred
import deferred.DeferredHandler
import deferred.EmptyDeferred

/** Forwards to delegate; handlers registered while it is still empty are kept in handlers. */
class DeferredProxy {
    @Volatile
    var delegate: Deferred = EmptyDeferred
    val handlers: MutableList<DeferredHandler> = ArrayList()
}
