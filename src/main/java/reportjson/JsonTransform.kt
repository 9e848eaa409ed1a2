/*
 * Turns a JSON reader's current object into nested Kotlin values. parseObject and parseValue call
 * each other for objects and arrays, and LinkedHashMap keeps the keys in their order.
 */
package reportjson

import android.util.JsonReader
import android.util.JsonToken

/** Reads report parts from JSON. */
object JsonTransform {
    fun interface ObjectParser {
        fun fromJson(reader: JsonReader): Any
    }

    /** Reads one JSON object into a map, its nested objects into maps and its arrays into lists. */
    @JvmStatic
    fun parseObject(reader: JsonReader): Any {
        val map = LinkedHashMap<String, Any?>()
        reader.beginObject()
        // A repeated key keeps its last value.
        while (reader.hasNext()) map[reader.nextName()] = parseValue(reader)
        reader.endObject()
        return map
    }

    private fun parseValue(reader: JsonReader): Any? =
        when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> parseObject(reader)
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) list.add(parseValue(reader))
                reader.endArray()
                list
            }
            // Integers become Long; anything else, such as 1.5 or 1e3, becomes Double.
            JsonToken.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // nextNull must still consume the token before null is returned.
            JsonToken.NULL -> reader.nextNull().let { null }
            else -> reader.nextString()
        }
}
