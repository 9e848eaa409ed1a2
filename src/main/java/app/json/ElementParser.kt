package app.json

import android.util.JsonReader
import serialization.ReportJsonParser

/** Reads one element of a report's array. */
class ElementParser(@JvmField val id: Int) : ReportJsonParser.Parser<Any> {
    override fun parse(reader: JsonReader): Any = ReportJsonParser.parseElement(reader)
}
