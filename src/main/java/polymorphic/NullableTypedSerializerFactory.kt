package polymorphic

import com.google.android.gms.internal.ads.d9_2
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

public object NullableTypedSerializerFactory : Function2<KClass<*>, List<KType>, KSerializer<Any>?> {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun invoke(
        clazz: KClass<*>,
        types: List<KType>
    ): KSerializer<Any>? {
        // The !! throws when no argument serializer list is returned.
        val argSerializers: MutableList<KSerializer<Any?>> = d9_2.q(zc.c_2.a, types, true)!!
        // Same lookup as TypedSerializerFactory; a found serializer then passes through tc.a_2.a,
        // while null stays null.
        return d9_2.n(clazz, argSerializers) {
            types[0].classifier
        }?.let { tc.a_2.a(it) }
    }
}
