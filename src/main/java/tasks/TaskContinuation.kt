/*
 * Derives a non-null result of any type from a given Task.
 */
package tasks

fun interface TaskContinuation {
    fun resultOf(task: Task): Any
}
