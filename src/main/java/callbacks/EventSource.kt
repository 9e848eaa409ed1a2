/*
 * Declares the listener through which an event source hands on its events.
 */
package callbacks

interface EventSource {
    fun interface Listener {
        fun onEvent(event: Event?)
    }
}
