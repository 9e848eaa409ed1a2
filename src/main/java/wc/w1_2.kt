@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.initBuiltins
import kotlin.reflect.KClass

object w1_2 {
    /** kotlinx-serialization's built-in serializers (primitives, String, Unit, Duration ...) by class. */
    @JvmField
    val a: Map<KClass<*>, KSerializer<*>> = initBuiltins()
}
