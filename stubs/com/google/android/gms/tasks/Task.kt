// Stand-in (stubs/): the Play services task API's Task, the result of asynchronous work.
package com.google.android.gms.tasks

/** Completes once, with a result or an exception; listeners run on completion (at once if done). */
class Task<T> {
    private var complete = false
    private var value: T? = null
    private var exception: Exception? = null
    private val listeners = ArrayList<OnCompleteListener<T>>()

    val isSuccessful: Boolean
        get() = synchronized(this) { complete && exception == null }

    /** The result; throws when the task is not complete or failed. */
    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = synchronized(this) {
            check(complete) { "Task is not yet complete" }
            exception?.let { throw RuntimeException(it) }
            value as T
        }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        synchronized(this) { if (!complete) return apply { listeners.add(listener) } }
        listener.onComplete(this)
        return this
    }

    internal fun complete(result: T?, exception: Exception?) {
        val toRun = synchronized(this) {
            check(!complete) { "Task is already complete" }
            complete = true
            this.value = result
            this.exception = exception
            ArrayList(listeners).also { listeners.clear() }
        }
        toRun.forEach { it.onComplete(this) }
    }
}
