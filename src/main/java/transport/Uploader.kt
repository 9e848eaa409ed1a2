package transport

/** Sends stored events; clientHealthMetricsStore holds the client's health metrics. */
class Uploader(@JvmField val clientHealthMetricsStore: ClientHealthMetricsStore) {
    fun interface ClientHealthMetricsStore {
        /** Resets the client's health metrics. */
        fun resetClientMetrics()
    }
}
