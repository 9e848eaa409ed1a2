// Stand-in (stubs/): the Play services task API's Tasks helpers.
package y4

object k_2 {
    /** A task already completed with result. */
    @JvmStatic
    fun <T> e(result: T): Task<T> = i_2<T>().apply { b(result) }.a
}
