/*
 * Parses a JSON thread object into a ThreadInfo and, keyed by the id given at construction, runs
 * one value or list check. parse decodes the frames array with ElementParser(1) and skips unknown
 * keys. The two isValid overloads read the same id through separate switches.
 */
package app.json

import android.util.JsonReader
import model.ReportList
import model.ThreadInfo
import serialization.ReportJsonParser
import validation.ListRule
import validation.ValueRule

class FrameAdapter(@JvmField val id: Int) :
	ReportJsonParser.Parser<ThreadInfo>,
	ValueRule<Any>,
	ListRule<Any> {

	override fun parse(reader: JsonReader): ThreadInfo {
		reader.beginObject()
		var name: String? = null
		var importance: Int? = null
		var frames: ReportList? = null
		while (reader.hasNext()) {
			when (reader.nextName()) {
				"frames" -> frames = ReportJsonParser.parseArray(reader, ElementParser(1))
				"name" -> {
					name = reader.nextString()
					if (name == null) {
						throw NullPointerException("Null name")
					}
				}
				"importance" -> importance = reader.nextInt()
				else -> reader.skipValue()
			}
		}
		reader.endObject()
		// Collects every absent property before throwing, e.g. no importance and no frames gives
		// "Missing required properties: importance frames".
		var missing = if (name == null) " name" else ""
		if (importance == null) {
			missing = missing + " importance"
		}
		if (frames == null) {
			missing = missing + " frames"
		}
		if (missing.isNotEmpty()) {
			throw IllegalStateException("Missing required properties:" + missing)
		}
		// The assertions hold because any null property already threw above.
		return ThreadInfo(name!!, importance!!, frames!!)
	}

	/**
	 * Unlisted ids use the else range 0.0 to 1.0 inclusive; a value of another type than the cast
	 * expects throws ClassCastException.
	 */
	override fun isValid(value: Any): Boolean = when (id) {
		2 -> (value as Long) >= 0L
		8 -> (value as Long) >= 0L
		11 -> (value as String).length >= 1
		12 -> (value as String).length >= 1
		17 -> {
			val number = value as Double
			number >= 0.0 && number <= 1.0
		}
		22 -> (value as Double) > 0.0
		24 -> (value as String).length >= 1
		25 -> (value as Long) >= 0L
		28 -> (value as Double) > 0.0
		else -> {
			val number = value as Double
			number >= 0.0 && number <= 1.0
		}
	}

	override fun isValid(list: List<Any>): Boolean = when (id) {
		4 -> list.size >= 1
		5 -> list.size >= 1
		6 -> list.size >= 1
		9 -> list.size >= 1
		10 -> list.size >= 1
		13 -> list.size >= 1
		14 -> list.size >= 1
		15 -> list.size >= 1
		18 -> list.size >= 1
		19 -> list.size >= 1
		20 -> list.size >= 1
		21 -> list.size >= 1
		// Only id 26 needs two elements.
		26 -> list.size >= 2
		else -> list.size >= 1
	}
}
