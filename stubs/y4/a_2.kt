// Stand-in (stubs/): the Play services task API's Continuation, work run on a completed task.
package y4

fun interface a_2<T, R> {
    @Throws(Exception::class)
    fun h(task: Task<T>): R
}
