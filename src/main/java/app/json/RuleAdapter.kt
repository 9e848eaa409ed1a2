/*
 * Implements version extraction, JSON parsing, a UUID factory and validation rules together. Only
 * the isValid overloads depend on id. a hands the UUID to n_2.d, and parse returns whatever
 * ReportJsonParser.parseElement yields.
 */
package app.json

import android.content.Context
import android.util.JsonReader
import com.google.firebase.FirebaseCommonRegistrar
import com.monetization.ads.exo.drm.m_2
import com.monetization.ads.exo.drm.n_2
import serialization.ReportJsonParser
import validation.ListRule
import validation.ValueRule
import version.VersionComponent
import java.util.UUID

// One class for many small callbacks; id selects which one is meant.
class RuleAdapter(@JvmField val id: Int) :
	VersionComponent.Extractor<Context>,
	ReportJsonParser.Parser<Any>,
	m_2.c_2,
	ValueRule<Any>,
	ListRule<Any> {

	/**
	 * Listed ids that take a Long accept zero and above; all remaining ids, else included, need a
	 * String of at least one character.
	 */
	override fun isValid(value: Any): Boolean = when (id) {
		7 -> (value as Long) >= 0L
		8 -> (value as Long) >= 0L
		12 -> (value as Long) >= 0L
		14 -> (value as Long) >= 0L
		15 -> (value as String).length >= 1
		17 -> (value as Long) >= 0L
		18 -> (value as Long) >= 0L
		21 -> (value as Long) >= 0L
		25 -> (value as Long) >= 0L
		27 -> (value as String).length >= 1
		else -> (value as String).length >= 1
	}

	/**
	 * Every branch requires at least one element, so id has no effect here.
	 */
	override fun isValid(list: List<Any>): Boolean = when (id) {
		9 -> list.size >= 1
		11 -> list.size >= 1
		13 -> list.size >= 1
		19 -> list.size >= 1
		20 -> list.size >= 1
		22 -> list.size >= 1
		23 -> list.size >= 1
		24 -> list.size >= 1
		26 -> list.size >= 1
		else -> list.size >= 1
	}

	override fun a(uuid: UUID): m_2 =
		n_2.d(uuid)

	override fun parse(reader: JsonReader): Any =
		ReportJsonParser.parseElement(reader)

	// Installer package name, or an empty string when unknown.
	override fun extract(context: Context): String {
		val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
		// A non-null installer name is passed through FirebaseCommonRegistrar.a before being
		// returned.
		return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
	}
}
