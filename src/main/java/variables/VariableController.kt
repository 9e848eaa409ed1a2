/*
 * Looks variables up in a fixed map; an unknown name gives null.
 */
package variables

/** Holds the variables by name. */
class VariableController(private val variables: Map<String, Variable>) {
    class Variable(private val value: Any?) {
        fun getValue(): Any? = value
    }

    fun findVariable(name: String): Variable? = variables[name]
}
