package zc

import androidx.activity.result.b_2

object c_2 {
    /** The empty serializers module. */
    @JvmField
    val a = b_2()
}
