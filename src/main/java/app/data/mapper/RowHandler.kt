/*
 * Parses JSON objects into FileEntry values holding a name and decoded bytes, reports whether a
 * cursor has another row, and provides kind-keyed validators and a fixed task continuation result.
 */
package app.data.mapper

import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import reportjson.JsonTransform
import reportmodel.FileEntry
import tasks.Task
import tasks.TaskContinuation
import validators.ListValidator
import validators.ValueValidator

class RowHandler(
    val kind: Int,
) : SqlStore.Function,
    JsonTransform.ObjectParser,
    TaskContinuation,
    ValueValidator,
    ListValidator {
    /**
     * Every kind accepts any list with one element or more.
     */
    override fun isValid(list: List<Any?>): Boolean =
        when (kind) {
            12 -> list.size >= 1
            19 -> list.size >= 1
            21 -> list.size >= 1
            22 -> list.size >= 1
            23 -> list.size >= 1
            24 -> list.size >= 1
            25 -> list.size >= 1
            27 -> list.size >= 1
            else -> list.size >= 1
        }

    /**
     * Kinds without their own case expect a non-empty String; a null or wrongly typed value throws
     * from the cast.
     */
    override fun validate(o: Any?): Boolean =
        when (kind) {
            4 -> (o as Long) >= 0L
            5 -> (o as String).length >= 1
            6 -> (o as Long) >= 0L
            7 -> (o as Long) >= 0L
            8 -> (o as String).length >= 1
            9 -> (o as Long) >= 0L
            10 -> (o as Double).let { it >= 0.0 && it <= 1.0 }
            11 -> (o as Long) >= 0L
            13 -> (o as Long) >= 0L
            15 -> (o as String).length >= 1
            16 -> (o as Double).let { it >= 0.0 && it <= 1.0 }
            17 -> (o as Long) >= 0L
            else -> (o as String).length >= 1
        }

    // Reads an object with a "filename" and a Base64 "contents" field.
    override fun fromJson(reader: JsonReader): Any {
        var filename: String? = null
        var contents: ByteArray? = null
        reader.beginObject()
        // Fields may come in any order; unknown names are skipped, and a repeated name keeps its
        // last value.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                "contents" -> contents =
                    Base64.decode(reader.nextString(), Base64.NO_WRAP) ?: throw NullPointerException("Null contents")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Missing names are collected so one error lists them all: an object with only "filename"
        // fails with "Missing required properties: contents".
        var str = ""
        if (filename == null) str += " filename"
        if (contents == null) str += " contents"
        if (str.isNotEmpty()) throw IllegalStateException("Missing required properties:$str")
        return FileEntry(filename!!, contents!!)
    }

    /**
     * The task is not inspected; every kind yields -1.
     */
    override fun resultOf(task: Task): Any =
        when (kind) {
            else -> -1
        }

    /**
     * Advances the cursor and yields whether a row was there, so a caller can step through rows
     * one call at a time.
     */
    override fun apply(o: Any?): Any =
        when (kind) {
            else -> (o as Cursor).moveToNext()
        }
}
