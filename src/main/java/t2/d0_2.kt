package t2

interface d0_2 {
    /** A function from one value to another. */
    fun interface a_2<T, R> {
        fun apply(c: T): R
    }
}
