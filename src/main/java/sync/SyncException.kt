package sync

/** Thrown when the store cannot be brought in sync, e.g. the database does not open in time. */
class SyncException(message: String, cause: Throwable?) : RuntimeException(message, cause)
