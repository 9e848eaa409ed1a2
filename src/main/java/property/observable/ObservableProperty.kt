/*
 * Backs a delegated property whose subclasses can veto assignments or react to them.
 */
package property.observable

import kotlin.reflect.KProperty

internal abstract class ObservableProperty<V>(initialValue: V) {
    private var value = initialValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value

        // A false result from beforeChange leaves the old value stored and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }

        this.value = value
        // Runs after the new value is stored, so getValue already returns it.
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }
}
