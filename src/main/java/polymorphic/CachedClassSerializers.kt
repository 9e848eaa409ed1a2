@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createCache
import kotlin.reflect.KClass

/** The cached lookup: kotlinx-serialization's class-keyed cache asks compute once per class. */
class CachedClassSerializers(compute: (KClass<*>) -> KSerializer<*>?) : ClassSerializers(compute) {
    private val cache = createCache(compute as (KClass<*>) -> KSerializer<Any>?)

    override fun get(key: KClass<Any>): KSerializer<Any>? = cache.get(key)
}
