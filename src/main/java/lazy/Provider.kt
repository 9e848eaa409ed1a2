package lazy

/** Provides a value on demand. */
interface Provider<T> {
    fun get(): T
}
