// Stand-in (stubs/): the Play services task API's TaskCompletionSource, the producer side of a Task.
package y4

class i_2<T> {
    @JvmField
    val a: Task<T> = Task()

    /** Completes the task with result. */
    fun b(result: T) = a.complete(result, null)
}
