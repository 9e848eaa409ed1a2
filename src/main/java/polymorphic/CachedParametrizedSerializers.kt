@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createParametrizedCache
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The cached lookup: kotlinx-serialization's class-keyed cache asks compute once per class and type arguments. */
class CachedParametrizedSerializers(compute: (KClass<*>, List<KType>) -> KSerializer<*>?) : ParametrizedSerializers(compute) {
    private val cache = createParametrizedCache(compute as (KClass<Any>, List<KType>) -> KSerializer<Any>?)

    override fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<Any>?> = cache.get(key, types)
}
