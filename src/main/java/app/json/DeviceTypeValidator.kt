/*
 * Bundles several validator and callback roles in one class, and caseIndex picks the branch each
 * isValid overload takes. The methods share no state beyond caseIndex and work only on their
 * argument. Value checks cast to the expected type, so a value of the wrong type throws instead of
 * returning false.
 */
package app.json

import android.content.Context
import android.database.Cursor
import android.os.Build
import persistence.EventStore
import validation.ListRule
import validation.ValueRule
import version.VersionComponent

// caseIndex selects which of the combined validators or callbacks this instance acts as.
class DeviceTypeValidator(@JvmField val caseIndex: Int) : EventStore.Mapper<Any, Boolean>, VersionComponent.Extractor<Context>,
	ValueRule<Any>, ListRule<Any> {
	/**
	 * True when the cursor holds at least one row; a non-Cursor argument throws on the cast.
	 */
	override fun apply(c: Any): Boolean = (c as Cursor).let { it.count > 0 }

	override fun isValid(value: Any): Boolean =
		when (caseIndex) {
			3 -> (value as Long) >= 0L
			4 -> (value as String).length >= 1
			6 -> (value as Long) >= 0L
			8 -> (value as Long) >= 0L
			// Accepts 0 through 99: for example, 99 passes and 100 fails.
			11 -> (value as Long).let { it >= 0L && it < 100L }
			12 -> (value as Long) >= 0L
			14 -> (value as String).length >= 1
			20 -> (value as Double) in 0.0..1.0
			24 -> (value as Long) >= 0L
			27 -> (value as String).length >= 1
			else -> (value as Long) >= 0L
		}

	override fun isValid(v: List<Any>): Boolean =
		when (caseIndex) {
			7 -> v.size >= 1
			9 -> v.size >= 1
			10 -> v.size >= 1
			16 -> v.size >= 1
			17 -> v.size >= 1
			18 -> v.size >= 1
			21 -> v.size >= 1
			22 -> v.size >= 1
			26 -> v.size >= 1
			else -> v.size >= 1
		}

	override fun extract(context: Context): String =
		context.run {
			// The first match wins, so a device reporting several features gets the earliest one;
			// automotive needs API 23, embedded needs API 26, and no match yields an empty string.
			if (context.packageManager.hasSystemFeature("android.hardware.type.television"))
				"tv"
			else if (context.packageManager.hasSystemFeature("android.hardware.type.watch"))
				"watch"
			else if (Build.VERSION.SDK_INT >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive"))
				"auto"
			else if (Build.VERSION.SDK_INT >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded"))
				"embedded"
			else
				""
		}
}
