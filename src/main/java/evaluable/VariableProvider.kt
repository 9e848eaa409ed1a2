/*
 * Looks up a variable's value by its name; the result may be null.
 */
package evaluable

fun interface VariableProvider {
    fun get(variableName: String): Any?
}
