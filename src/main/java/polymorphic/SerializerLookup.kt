package polymorphic

import com.google.android.gms.internal.ads.d9_2
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import wc.w1_2

public object SerializerLookup : Function1<KClass<*>, KSerializer<Any?>?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        clazz: KClass<*>
    ): KSerializer<Any?>? {
        // d9_2.g is tried first; only when it returns null is the w1_2.a map consulted.
        return d9_2.g(clazz)
            ?: w1_2.a[clazz] as KSerializer<Any?>?
    }
}
