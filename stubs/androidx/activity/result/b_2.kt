// Stand-in (stubs/): the ad SDK's full-screen content callback, a name the app's code also uses for
// kotlinx-serialization's serializers module; that part hands on to a real SerializersModule.
package androidx.activity.result

import adcore.AdFailure
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

open class b_2(private val module: SerializersModule = EmptySerializersModule()) {
    /** The serializers module this hands on to. */
    val serializersModule: SerializersModule
        get() = module

    /** The full-screen ad was dismissed. */
    open fun N() {}

    /** The full-screen ad failed to show. */
    open fun P(adError: AdFailure) {}

    /** The full-screen ad showed its content. */
    open fun R() {}

    /** The module's contextual serializer for [kClass], or null. */
    @OptIn(ExperimentalSerializationApi::class)
    fun <T : Any> J(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? =
        module.getContextual(kClass, typeArgumentsSerializers)
}
