// Stand-in (stubs/): a name the app's code uses for kotlinx-serialization's serializers module; it
// hands on to a real SerializersModule.
package androidx.activity.result

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

open class b_2(private val module: SerializersModule = EmptySerializersModule()) {
    /** The serializers module this hands on to. */
    val serializersModule: SerializersModule
        get() = module

    /** The module's contextual serializer for [kClass], or null. */
    @OptIn(ExperimentalSerializationApi::class)
    fun <T : Any> J(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? =
        module.getContextual(kClass, typeArgumentsSerializers)
}
