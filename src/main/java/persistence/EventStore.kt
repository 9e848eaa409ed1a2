package persistence

/** The event store's types. */
interface EventStore {
    /** Maps what the store reads (a cursor, a held value) to a result. */
    fun interface Mapper<T, R> {
        fun apply(input: T): R
    }
}
