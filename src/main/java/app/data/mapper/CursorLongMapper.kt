/*
 * Reads a single long from the first column of a cursor's next row, and also serves as value and
 * list validators keyed by the kind given at construction.
 */
package app.data.mapper

import android.database.Cursor
import com.yandex.mobile.ads.impl.bo
import validators.ListValidator
import validators.ValueValidator

class CursorLongMapper(
    val kind: Int,
) : SqlStore.Function,
    bo,
    ValueValidator,
    ListValidator {
    /**
     * Each kind needs at least one element, so an empty list is the only one rejected.
     */
    override fun isValid(list: List<Any?>): Boolean =
        when (kind) {
            6 -> list.size >= 1
            7 -> list.size >= 1
            17 -> list.size >= 1
            18 -> list.size >= 1
            20 -> list.size >= 1
            21 -> list.size >= 1
            22 -> list.size >= 1
            else -> list.size >= 1
        }

    /**
     * Kinds differ in expected type and bound: kinds 8 and 15 allow zero but 16 does not, and the
     * cast throws on null or another type.
     */
    override fun validate(o: Any?): Boolean =
        when (kind) {
            2 -> (o as String).length >= 1
            5 -> (o as Double) > 0.0
            8 -> (o as Long) >= 0L
            9 -> (o as String).length >= 1
            12 -> (o as Double).let { it >= 0.0 && it <= 1.0 }
            13 -> (o as String).length >= 1
            14 -> (o as String).length >= 1
            15 -> (o as Long) >= 0L
            16 -> (o as Long) > 0L
            19 -> (o as String).length >= 1
            23 -> (o as Long) >= 0L
            25 -> (o as Long) >= 0L
            27 -> (o as Double) > 0.0
            else -> (o as Long) >= 0L
        }

    override fun accept(o: Any?) {
        (o as com.monetization.ads.exo.drm.f_2.a_2).c()
    }

    override fun apply(o: Any?): Any {
        val cursor = o as Cursor
        // With no further row the result is 0L, the same as a stored zero.
        return if (cursor.moveToNext()) cursor.getLong(0) else 0L
    }
}
