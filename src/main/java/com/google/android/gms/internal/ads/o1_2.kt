@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.ads

import kotlinx.serialization.internal.kclass
import kotlin.reflect.KClass
import kotlin.reflect.KType

object o1_2 {
    /** The class of kType (kotlinx-serialization's reading of its classifier). */
    @JvmStatic
    fun d(kType: KType): KClass<Any> = kType.kclass()
}
