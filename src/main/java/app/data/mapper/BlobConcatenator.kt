/*
 * Joins the first-column blobs of a cursor's remaining rows into one byte array, and also acts as
 * a JSON object parser and as validators whose rules are picked by the kind given at construction.
 */
package app.data.mapper

import android.database.Cursor
import android.util.JsonReader
import reportjson.JsonTransform
import validators.ListValidator
import validators.ValueValidator

class BlobConcatenator(
    val kind: Int,
) : SqlStore.Function,
    JsonTransform.ObjectParser,
    ValueValidator,
    ListValidator {
    /**
     * Every kind accepts any list with at least one element, so only an empty list is rejected.
     */
    override fun isValid(list: List<Any?>): Boolean =
        when (kind) {
            5 -> list.size >= 1
            8 -> list.size >= 1
            9 -> list.size >= 1
            10 -> list.size >= 1
            13 -> list.size >= 1
            14 -> list.size >= 1
            15 -> list.size >= 1
            17 -> list.size >= 1
            21 -> list.size >= 1
            22 -> list.size >= 1
            else -> list.size >= 1
        }

    /**
     * A null or differently typed value for the kind makes the cast throw rather than return
     * false.
     */
    override fun validate(o: Any?): Boolean =
        when (kind) {
            2 -> (o as Long) >= 0L
            3 -> (o as String).length >= 1
            4 -> (o as Long) >= 0L
            6 -> (o as String).length >= 1
            12 -> (o as String).length >= 1
            16 -> (o as Double).let { it >= 0.0 && it <= 1.0 }
            18 -> (o as Long) >= 0L
            19 -> (o as Double).let { it >= 0.0 && it <= 1.0 }
            24 -> (o as Double).let { it >= 0.0 && it <= 1.0 }
            28 -> (o as Double) > 0.0
            else -> (o as Long) >= 0L
        }

    override fun fromJson(reader: JsonReader): Any = JsonTransform.parseObject(reader)

    // Joins the blobs of all rows, in order, into one array.
    override fun apply(o: Any?): Any {
        val cursor = o as Cursor

        val list = ArrayList<ByteArray>()
        var totalSize = 0
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(0)
            list.add(blob)
            totalSize += blob.size
        }
        // Sizes summed in the first pass let the array be allocated once; blobs of 3 and 5 bytes
        // give 8, with the second copied at offset 3, and an empty cursor gives an empty array.
        val result = ByteArray(totalSize)
        var startIndex = 0
        for (blob in list) {
            System.arraycopy(blob, 0, result, startIndex, blob.size)
            startIndex += blob.size
        }
        return result
    }
}
