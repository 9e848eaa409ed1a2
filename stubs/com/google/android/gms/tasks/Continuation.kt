// Stand-in (stubs/): the Play services task API's Continuation, work run on a completed task.
package com.google.android.gms.tasks

fun interface Continuation<T, R> {
    @Throws(Exception::class)
    fun then(task: Task<T>): R
}
