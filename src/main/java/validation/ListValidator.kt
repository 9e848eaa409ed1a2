/*
 * Judges a list whose element type is unknown; true means it is valid.
 */
package validation

interface ListValidator {
    fun isValid(l: List<*>): Boolean
}
