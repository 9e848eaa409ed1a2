package d8

interface g_2 {
    /** Reads a value from a context as a string. */
    fun interface a_2<T> {
        fun b(context: T): String
    }
}
