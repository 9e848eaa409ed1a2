/*
 * Builds a serializer for a generic class from serializers for its type arguments, and makes any
 * serializer it finds nullable. SerializerRegistry uses it as the factory behind
 * typeSerializerNonNull, which SerializerFinder asks for types marked nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

public object NullableTypedSerializerFactory : Function2<KClass<*>, List<KType>, KSerializer<Any>?> {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun invoke(
        clazz: KClass<*>,
        types: List<KType>
    ): KSerializer<Any>? {
        // Argument serializers are resolved against an empty module with failure enabled; the `!!`
        // throws if that lookup returns null.
        val argSerializers: List<KSerializer<Any?>> = EmptySerializersModule().serializersForParameters(types, true)!!
        // Same lookup as TypedSerializerFactory; a found serializer is then made nullable,
        // while null stays null.
        return (clazz as KClass<Any>).parametrizedSerializerOrNull(argSerializers) {
            // The lambda reads the first type argument, so types must not be empty when it runs.
            types[0].classifier
        }?.let { (it as KSerializer<Any>).nullable as KSerializer<Any> }
    }
}
