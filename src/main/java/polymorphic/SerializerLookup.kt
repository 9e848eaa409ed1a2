@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlin.reflect.KClass

public object SerializerLookup : Function1<KClass<*>, KSerializer<Any?>?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        clazz: KClass<*>
    ): KSerializer<Any?>? {
        // CompiledSerializers.forClass is tried first; only when it returns null are the built-in
        // serializers consulted.
        return CompiledSerializers.forClass(clazz)
            ?: clazz.builtinSerializerOrNull() as KSerializer<Any?>?
    }
}
