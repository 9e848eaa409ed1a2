/*
 * Provides value and list checks selected by caseIndex and reports the app's minimum SDK version
 * as text. Every branch of the list check needs at least one element, so its result does not
 * depend on caseIndex.
 */
package app.json

import android.content.Context
import android.os.Build
import validation.ListRule
import validation.ValueRule
import version.VersionComponent

// caseIndex selects which of the combined validators or callbacks this instance acts as.
class MinSdkValidator(@JvmField val caseIndex: Int) : VersionComponent.Extractor<Context>, ValueRule<Any>, ListRule<Any> {
	override fun isValid(value: Any): Boolean =
		when (caseIndex) {
			5 -> (value as Long) >= 0L
			10 -> (value as Long).let { it >= 0L && it < 100L }
			11 -> (value as Long) >= 0L
			12 -> (value as String).length >= 1
			23 -> (value as Long) >= 0L
			26 -> (value as String).length >= 1
			28 -> (value as Long) >= 0L
			else -> (value as Double) in 0.0..1.0
		}

	override fun isValid(v: List<Any>): Boolean =
		when (caseIndex) {
			4 -> v.size >= 1
			6 -> v.size >= 1
			8 -> v.size >= 1
			9 -> v.size >= 1
			14 -> v.size >= 1
			15 -> v.size >= 1
			16 -> v.size >= 1
			17 -> v.size >= 1
			18 -> v.size >= 1
			19 -> v.size >= 1
			20 -> v.size >= 1
			21 -> v.size >= 1
			22 -> v.size >= 1
			24 -> v.size >= 1
			else -> v.size >= 1
		}

	override fun extract(context: Context): String =
		context.applicationInfo?.run { if (Build.VERSION.SDK_INT >= 24) minSdkVersion.toString() else "" } ?: ""
}
