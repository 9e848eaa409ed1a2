/*
 * Casts one source object differently per call to serve as a variable lookup, a success callback
 * and a size provider, so the source must match each role that is used.
 */
package app.data.mapper

import evaluable.VariableProvider
import loading.LoadCallback
import measure.Measurer
import measure.SizedItem
import tasks.SuccessListener
import variables.VariableController

public class VariableLookup(
    val source: Any?,
) : SuccessListener, VariableProvider, Measurer.SizeProvider {
    override fun get(variableName: String): Any? {
        val variableController = source as VariableController
        val variable = variableController.findVariable(variableName)
        return variable?.getValue()
    }

    /**
     * The result is ignored; the callback always receives null.
     */
    override fun onSuccess(result: Any?) {
        (source as LoadCallback).onResult(null)
    }

    override fun size(): Int = SizedItem.sizeOf(source as SizedItem)
}
