// Stand-in (stubs/): the Play services task API's Tasks helpers.
package com.google.android.gms.tasks

object Tasks {
    /** A task already completed with result. */
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().apply { setResult(result) }.task
}
