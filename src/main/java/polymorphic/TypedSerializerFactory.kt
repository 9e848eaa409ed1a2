package polymorphic

import com.google.android.gms.internal.ads.d9_2
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

public object TypedSerializerFactory : Function2<KClass<*>, List<KType>, KSerializer<Any?>?> {
    override fun invoke(
        clazz: KClass<*>,
        types: List<KType>
    ): KSerializer<Any?>? {
        // The !! throws if no serializer list comes back for the type arguments.
        val argSerializers: MutableList<KSerializer<Any?>> = d9_2.q(zc.c_2.a, types, true)!!
        return d9_2.n(clazz, argSerializers) {
            // Reading types[0] assumes at least one type argument.
            types[0].classifier
        }
    }
}
