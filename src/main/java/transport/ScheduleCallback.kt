package transport

/** Told when an event was scheduled, with the error when it failed. */
fun interface ScheduleCallback {
    fun onScheduled(error: Exception?)
}
