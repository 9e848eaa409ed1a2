package polymorphic

import com.google.android.gms.internal.ads.d9_2
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import wc.w1_2

public object NullableSerializerLookup : Function1<KClass<*>, KSerializer<Any>?> {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun invoke(
        clazz: KClass<*>
    ): KSerializer<Any>? {
        // A hit from either source goes through tc.a_2.a; when both miss, null is returned without
        // wrapping.
        return (d9_2.g(clazz)
            ?: w1_2.a[clazz])?.let { tc.a_2.a(it) as KSerializer<Any> }
    }
}
