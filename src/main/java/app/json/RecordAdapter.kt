/*
 * Decodes a JSON binary-image object into a BinaryImage and, selected by id, maps a value holder
 * or cursor row and checks values and lists. parse fills a BinaryImage.Builder field by field,
 * skipping unknown keys, and leaves build() to produce the result.
 */
package app.json

import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import data.ValueHolder
import model.BinaryImage
import model.Report
import persistence.EventStore
import serialization.ReportJsonParser
import transport.ScheduleCallback
import validation.ListRule
import validation.ValueRule

class RecordAdapter(@JvmField val id: Int) :
	ScheduleCallback,
	EventStore.Mapper<Any, Any?>,
	ReportJsonParser.Parser<BinaryImage>,
	ValueRule<Any>,
	ListRule<Any> {

	override fun parse(reader: JsonReader): BinaryImage {
		val builder = BinaryImage.Builder()
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.nextName()) {
				"name" -> {
					val name = reader.nextString()
					if (name == null) {
						throw NullPointerException("Null name")
					}
					builder.name = name
				}
				"size" -> builder.size = reader.nextLong()
				"uuid" -> {
					// uuid is Base64 without line breaks, and the decoded bytes are read as text
					// with Report.UTF_8. Malformed Base64 makes decode throw
					// IllegalArgumentException.
					val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
					builder.uuid = String(bytes, Report.UTF_8)
				}
				"baseAddress" -> builder.baseAddress = reader.nextLong()
				else -> reader.skipValue()
			}
		}
		reader.endObject()
		return builder.build()
	}

	override fun apply(input: Any): Any? = when (id) {
		// id 0 reads the holder's current value; every other id treats input as a Cursor.
		0 -> (input as ValueHolder).current()
		else -> {
			val cursor = input as Cursor
			// First column of the next row, or null when there is none.
			if (!cursor.moveToNext()) null else cursor.getLong(0)
		}
	}

	override fun isValid(value: Any): Boolean = when (id) {
		4 -> (value as Long) >= 0L
		5 -> (value as String).length >= 1
		6 -> (value as Long) >= 0L
		9 -> (value as Long) >= 0L
		13 -> (value as String).length >= 1
		18 -> (value as Long) >= 0L
		19 -> {
			val number = value as Double
			number >= 0.0 && number <= 1.0
		}
		21 -> (value as Long) >= 0L
		22 -> {
			val number = value as Double
			number >= 0.0 && number <= 1.0
		}
		25 -> (value as String).length >= 1
		26 -> (value as Long) >= 0L
		27 -> (value as Long) >= 0L
		else -> {
			val number = value as Long
			number >= 0L && number <= 360L
		}
	}

	/**
	 * Each id, listed or not, requires a non-empty list.
	 */
	override fun isValid(list: List<Any>): Boolean = when (id) {
		7 -> list.size >= 1
		8 -> list.size >= 1
		10 -> list.size >= 1
		11 -> list.size >= 1
		12 -> list.size >= 1
		14 -> list.size >= 1
		15 -> list.size >= 1
		16 -> list.size >= 1
		17 -> list.size >= 1
		20 -> list.size >= 1
		23 -> list.size >= 1
		24 -> list.size >= 1
		else -> list.size >= 1
	}

	/**
	 * The scheduling outcome, error included, is ignored.
	 */
	override fun onScheduled(error: Exception?) {}
}
