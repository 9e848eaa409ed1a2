/*
 * Receives the result of a finished operation, which may be null.
 */
package tasks

fun interface SuccessListener {
    fun onSuccess(result: Any?)
}
