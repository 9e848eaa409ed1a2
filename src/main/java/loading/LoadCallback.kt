/*
 * A loader callback that is handed the load's result, which may be null.
 */
package loading

interface LoadCallback : Loader.Callback {
    fun onResult(result: Any?)
}
