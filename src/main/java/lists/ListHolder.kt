/*
 * Supplies a list on request through its Provider interface.
 */
package lists

interface ListHolder {
    fun interface Provider {
        fun getList(): List<*>
    }
}
