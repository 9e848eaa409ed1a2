package rb

/** Provides a value on demand. */
interface a_2<T> {
    fun get(): T
}
