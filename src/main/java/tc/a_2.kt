@file:Suppress("UNCHECKED_CAST")

package tc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object a_2 {
    /** serializer made to accept null (kotlinx-serialization's nullable). */
    @JvmStatic
    fun a(serializer: KSerializer<*>): KSerializer<Any> = (serializer as KSerializer<Any>).nullable as KSerializer<Any>
}
