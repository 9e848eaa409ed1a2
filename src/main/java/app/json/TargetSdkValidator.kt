/*
 * Provides value and list checks chosen by caseIndex, reports the app's target SDK version as
 * text, and forwards release to b0_2.a(). Each value-check branch casts to Long, String or Double,
 * so a value of the wrong type throws.
 */
package app.json

import android.content.Context
import com.monetization.ads.exo.drm.b0_2
import validation.ListRule
import validation.ValueRule
import version.VersionComponent

// caseIndex selects which of the combined validators or callbacks this instance acts as.
class TargetSdkValidator(@JvmField val caseIndex: Int) : VersionComponent.Extractor<Context>, com.monetization.ads.exo.drm.g_2.b_2,
	ValueRule<Any>, ListRule<Any> {
	override fun isValid(value: Any): Boolean =
		when (caseIndex) {
			3 -> (value as Long) >= 0L
			5 -> (value as Long) >= 0L
			6 -> (value as Long) >= 0L
			11 -> (value as Long) >= 0L
			12 -> (value as Long) >= 0L
			14 -> (value as String).length >= 1
			15 -> (value as Long) >= 0L
			// Cases 16, 19 and 23 accept a fraction from 0.0 to 1.0 inclusive; for example, 1.01
			// fails.
			16 -> (value as Double) in 0.0..1.0
			19 -> (value as Double) in 0.0..1.0
			21 -> (value as Long) >= 0L
			23 -> (value as Double) in 0.0..1.0
			27 -> (value as String).length >= 1
			28 -> (value as Long) >= 0L
			else -> (value as Long) >= 0L
		}

	override fun isValid(v: List<Any>): Boolean =
		when (caseIndex) {
			4 -> v.size >= 1
			7 -> v.size >= 1
			8 -> v.size >= 1
			9 -> v.size >= 1
			10 -> v.size >= 1
			17 -> v.size >= 1
			18 -> v.size >= 1
			20 -> v.size >= 1
			22 -> v.size >= 1
			24 -> v.size >= 1
			25 -> v.size >= 1
			else -> v.size >= 1
		}

	/**
	 * A null applicationInfo yields an empty string instead of a version number.
	 */
	override fun extract(context: Context): String = context.applicationInfo?.targetSdkVersion?.toString() ?: ""

	override fun release() {
		b0_2.a()
	}
}
