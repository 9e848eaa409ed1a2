package polymorphic

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/** The plain lookup of a class's serializer: asks compute each time. */
open class ClassSerializers(private val compute: (KClass<*>) -> KSerializer<*>?) {
    @Suppress("UNCHECKED_CAST")
    open fun get(key: KClass<Any>): KSerializer<Any>? = compute(key) as KSerializer<Any>?
}
