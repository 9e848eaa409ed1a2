package polymorphic

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The plain lookup of a generic class's serializer: asks compute each time, a failure as a Result. */
open class ParametrizedSerializers(private val compute: (KClass<*>, List<KType>) -> KSerializer<*>?) {
    @Suppress("UNCHECKED_CAST")
    open fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<Any>?> =
        runCatching { compute(key, types) as KSerializer<Any>? }
}
