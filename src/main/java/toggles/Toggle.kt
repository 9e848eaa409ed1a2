/*
 * Declares only the Listener callback, which is told the new enabled state.
 */
package toggles

interface Toggle {
    fun interface Listener {
        fun onToggle(enabled: Boolean)
    }
}
