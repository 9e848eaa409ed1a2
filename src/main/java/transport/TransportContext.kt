/*
 * Carries a backend name, a priority and optional extras. Callers get a Builder from builder(),
 * set both required fields and then call build(), which checks them.
 */
package transport

import priority.PriorityMapping

/** Where and how events are sent: the backend, its priority and optional extras. */
class TransportContext(val backendName: String, val priority: PriorityMapping, val extras: ByteArray?) {
    class Builder {
        private var backendName: String? = null
        private var priority: PriorityMapping? = null
        var extras: ByteArray? = null

        fun setBackendName(backendName: String?): Builder = apply { this.backendName = backendName }

        fun setPriority(priority: PriorityMapping?): Builder = apply { this.priority = priority }

        fun build(): TransportContext {
            // Collects the name of each unset required field so that one exception lists them all,
            // e.g. "Missing required properties: backendName priority" when neither is set.
            var missing = ""
            if (backendName == null) missing += " backendName"
            if (priority == null) missing += " priority"
            if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
            return TransportContext(backendName!!, priority!!, extras)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
