// Stand-in (stubs/): the Play services task API's TaskCompletionSource, the producer side of a Task.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    val task: Task<T> = Task()

    /** Completes the task with result. */
    fun setResult(result: T) = task.complete(result, null)
}
