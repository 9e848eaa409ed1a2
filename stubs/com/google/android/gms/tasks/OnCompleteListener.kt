// Stand-in (stubs/): the Play services task API's OnCompleteListener, told when a Task completes.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
