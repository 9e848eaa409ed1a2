package u2

interface b_2 {
    /** Work that runs under the guard and gives its result. */
    fun interface a_2<T> {
        fun execute(): T
    }
}
