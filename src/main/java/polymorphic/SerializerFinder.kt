package polymorphic

import androidx.activity.result.b_2
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.o1_2
import kotlinx.serialization.KSerializer
import kotlin.reflect.KType

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
public object SerializerFinder {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER")
    public fun findSerializer(
        module: b_2,
        kType: KType,
        failOnMissingTypeArgSerializer: Boolean
    ): KSerializer<Any>? {
        val type = o1_2.d(kType)
        val isMarkedNullable = kType.isMarkedNullable
        val types = kType.arguments
            .map {
                // A star projection has a null type, so this throws IllegalArgumentException
                // naming the whole kType.
                requireNotNull(it.type) {
                    "Star projections in type arguments are not allowed, but had $kType"
                }
            }

        val rootClassSerializer = when {
            types.isEmpty() -> when {
                !isMarkedNullable -> SerializerRegistry.anySerializer.a(type)
                else -> SerializerRegistry.anySerializerNonNull.a(type)
            }
            else -> {
                val result = when {
                    !isMarkedNullable -> SerializerRegistry.typeSerializer.a(type, types)
                    else -> SerializerRegistry.typeSerializerNonNull.a(type, types)
                }
                // With the flag set, a failed lookup becomes null and falls through to the module;
                // otherwise getOrElse returns null from findSerializer at once.
                if (failOnMissingTypeArgSerializer) result.getOrNull() else result.getOrElse { return null }
            }
        }
        // A class-level serializer always takes precedence over anything the module holds.
        if (rootClassSerializer != null) return rootClassSerializer

        // Fall back to the serializers registered in the module
        val serializerFromModule = when {
            types.isEmpty() -> module.J(type, emptyList())
            else -> {
                // If any argument serializer is missing, the whole lookup returns null.
                val argSerializers = d9_2.q(module, types, failOnMissingTypeArgSerializer) ?: return null
                // Building from argument serializers is tried first; module.J is asked only when
                // that yields null.
                d9_2.n(type, argSerializers) { types[0].classifier }
                    ?: module.J(type, argSerializers)
            }
        }
        return when {
            serializerFromModule != null -> when {
                // Only module results need wrapping here; the root path already used the nullable
                // variant.
                isMarkedNullable -> tc.a_2.a(serializerFromModule) as KSerializer<Any>
                else -> serializerFromModule
            }
            else -> null
        }
    }
}
