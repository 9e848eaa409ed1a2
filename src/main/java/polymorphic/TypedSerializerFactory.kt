/*
 * The plain form of NullableTypedSerializerFactory: it builds a generic class's serializer from
 * serializers for its type arguments and gives null when none is found.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

public object TypedSerializerFactory : Function2<KClass<*>, List<KType>, KSerializer<Any?>?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        clazz: KClass<*>,
        types: List<KType>
    ): KSerializer<Any?>? {
        // The `!!` throws if an argument serializer cannot be found in the empty module.
        val argSerializers: List<KSerializer<Any?>> = EmptySerializersModule().serializersForParameters(types, true)!!
        return (clazz as KClass<Any>).parametrizedSerializerOrNull(argSerializers) {
            // The lambda reads the first type argument only.
            types[0].classifier
        } as KSerializer<Any?>?
    }
}
