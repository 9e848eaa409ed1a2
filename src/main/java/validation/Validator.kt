/*
 * Decides whether a single value of any type, null included, is accepted.
 */
package validation

interface Validator {
    fun accepts(o: Any?): Boolean
}
