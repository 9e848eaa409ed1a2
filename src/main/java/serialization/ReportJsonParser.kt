package serialization

import android.util.JsonReader
import model.ReportList
import reportjson.JsonTransform

/** Reads the parts of a report from JSON. */
object ReportJsonParser {
    fun interface Parser<T> {
        fun parse(reader: JsonReader): T
    }

    /** Reads a JSON array, each element with parser. */
    @JvmStatic
    fun <T : Any> parseArray(reader: JsonReader, parser: Parser<T>): ReportList {
        val items = ArrayList<Any>()
        reader.beginArray()
        while (reader.hasNext()) items.add(parser.parse(reader))
        reader.endArray()
        return ReportList(items)
    }

    /** Reads one element, a JSON object, into a map of its values. */
    @JvmStatic
    fun parseElement(reader: JsonReader): Any = JsonTransform.parseObject(reader)
}
