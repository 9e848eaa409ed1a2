/*
 * Declares SizeProvider, which reports a size as an Int on request.
 */
package measure

interface Measurer {
    fun interface SizeProvider {
        fun size(): Int
    }
}
