/*
 * Finds a serializer for a KType in two stages. The first stage uses the cached lookups in
 * SerializerRegistry, keyed by class and also by type arguments when there are any. The second
 * stage falls back to the given SerializersModule. Whether the type is marked nullable picks the
 * nullable-wrapping caches in the first stage and wraps the module result in the second. The
 * result is null when neither stage finds one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KType

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
public object SerializerFinder {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    public fun findSerializer(
        module: SerializersModule,
        kType: KType,
        failOnMissingTypeArgSerializer: Boolean
    ): KSerializer<Any>? {
        val type = kType.kclass()
        val isMarkedNullable = kType.isMarkedNullable
        val types = kType.arguments
            .map {
                // A star projection such as List<*> has no type and throws
                // IllegalArgumentException here.
                requireNotNull(it.type) {
                    "Star projections in type arguments are not allowed, but had $kType"
                }
            }

        val rootClassSerializer = when {
            types.isEmpty() -> when {
                // Non-nullable types use anySerializer; nullable ones use anySerializerNonNull,
                // which is backed by NullableSerializerLookup and so returns serializers that are
                // already nullable.
                !isMarkedNullable -> SerializerRegistry.anySerializer.get(type)
                else -> SerializerRegistry.anySerializerNonNull.get(type)
            }
            else -> {
                val result = when {
                    !isMarkedNullable -> SerializerRegistry.typeSerializer.get(type, types)
                    else -> SerializerRegistry.typeSerializerNonNull.get(type, types)
                }
                // When failOnMissingTypeArgSerializer is true, a failed lookup becomes null and
                // falls through to the module; when it is false, the failure makes the whole call
                // return null at once.
                if (failOnMissingTypeArgSerializer) result.getOrNull() else result.getOrElse { return null }
            }
        }
        // A registry hit already has its nullability applied, so it is returned unchanged.
        if (rootClassSerializer != null) return rootClassSerializer

        // Fall back to the serializers registered in the module
        val serializerFromModule = when {
            types.isEmpty() -> module.getContextual(type, emptyList())
            else -> {
                // If the argument serializers cannot all be resolved and the lookup gives null,
                // the whole call returns null.
                val argSerializers = module.serializersForParameters(types, failOnMissingTypeArgSerializer) ?: return null
                // Building from argument serializers is tried first; module.getContextual is asked only when
                // that yields null.
                type.parametrizedSerializerOrNull(argSerializers) { types[0].classifier } as KSerializer<Any>?
                    ?: module.getContextual(type, argSerializers)
            }
        }
        return when {
            serializerFromModule != null -> when {
                // Only module results are wrapped here, because the registry caches handle
                // nullability in the first stage.
                isMarkedNullable -> serializerFromModule.nullable as KSerializer<Any>
                else -> serializerFromModule
            }
            else -> null
        }
    }
}
