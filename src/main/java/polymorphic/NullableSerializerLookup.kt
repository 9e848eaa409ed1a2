@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlin.reflect.KClass

public object NullableSerializerLookup : Function1<KClass<*>, KSerializer<Any>?> {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun invoke(
        clazz: KClass<*>
    ): KSerializer<Any>? {
        // A hit from either source is made nullable; when both miss, null is returned without
        // wrapping.
        return (CompiledSerializers.forClass(clazz)
            ?: clazz.builtinSerializerOrNull())?.let { (it as KSerializer<Any>).nullable as KSerializer<Any> }
    }
}
