/*
 * Checks the JSON adapters, their cursor and value-holder paths, the Context readers and the
 * kind-selected validity rules. The inputs are inline JSON text, MatrixCursors and the Robolectric
 * application. The int given to each class selects its behaviour, e.g. RecordAdapter reads a
 * cursor at kind 1 and a ValueHolder at kind 0.
 */
package app.json

import android.content.Context
import android.database.MatrixCursor
import android.util.Base64
import android.util.JsonReader
import data.ValueHolder
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class JsonPiecesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A JsonReader reads forward only once, so each parse gets a new one.
     */
    private fun reader(json: String) = JsonReader(StringReader(json))

    @Test
    fun frameAdapterReadsThreadAndNamesMissingProperties() {
        // Unknown keys are skipped and frame numbers arrive as Long. A missing name and missing
        // frames are named together in one error.
        val thread = FrameAdapter(0).parse(reader("""{"name":"main","x":[1],"importance":4,"frames":[{"pc":16,"sym":"f"}]}"""))
        assertEquals(listOf("main", 4, listOf(mapOf("pc" to 16L, "sym" to "f"))), listOf(thread.name, thread.importance, thread.frames))
        val error = assertThrows(IllegalStateException::class.java) { FrameAdapter(0).parse(reader("""{"importance":1}""")) }
        assertEquals("Missing required properties: name frames", error.message)
    }

    @Test
    fun recordAdapterReadsBinaryImageCursorRowsAndHeldValue() {
        val uuid = Base64.encodeToString("abc-1".toByteArray(), Base64.NO_WRAP)
        // uuid arrives as unwrapped Base64 and comes back as text; size and baseAddress come back
        // as Long.
        val image = RecordAdapter(1).parse(reader("""{"name":"libc.so","size":4096,"uuid":"$uuid","arch":"arm","baseAddress":65536}"""))
        assertEquals(listOf("libc.so", 4096L, "abc-1", 65536L), listOf(image.name, image.size, image.uuid, image.baseAddress))
        MatrixCursor(arrayOf("n")).apply { addRow(arrayOf(7L)) }.use { cursor ->
            assertEquals(listOf(7L, null), listOf(RecordAdapter(1).apply(cursor), RecordAdapter(1).apply(cursor)))
        }
        assertEquals("held", RecordAdapter(0).apply(ValueHolder { "held" }))
    }

    @Test
    fun ruleAdapterParsesElementAndExtractsInstaller() {
        // Numbers keep their JSON form: whole ones as Long, fractional ones as Double.
        assertEquals(mapOf("a" to listOf(1L, 2.5)), RuleAdapter(0).parse(reader("""{"a":[1,2.5]}""")))
        // With no installer recorded the result is an empty string. With one, characters such as /
        // and space become _, so com.store/app x reads com.store_app_x.
        assertEquals("", RuleAdapter(0).extract(context))
        context.packageManager.setInstallerPackageName(context.packageName, "com.store/app x")
        assertEquals("com.store_app_x", RuleAdapter(0).extract(context))
    }

    @Test
    fun contextReadersGiveDeviceTypeAndSdkLevels() {
        assertEquals("", DeviceTypeValidator(0).extract(context))
        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.watch", true)
        // watch is reported once its feature is set, and tv wins when both features are present.
        assertEquals("watch", DeviceTypeValidator(0).extract(context))
        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.television", true)
        assertEquals("tv", DeviceTypeValidator(0).extract(context))
        // The app's min and target SDK levels are expected to be 23 and 34.
        assertEquals(listOf("23", "34"), listOf(MinSdkValidator(0).extract(context), TargetSdkValidator(0).extract(context)))
    }

    @Test
    fun contextElementIsFoundByItsKey() {
        val element = ContextElement()
        // ContextElement's companion acts as its key, so a lookup in a combined coroutine context
        // returns the same instance.
        assertSame(element, (Job() + element)[ContextElement])
    }

    @Test
    fun frameAndRecordAdapterRules() {
        assertTrue(FrameAdapter(0).isValid(1.0))
        assertFalse(FrameAdapter(22).isValid(0.0))
        assertFalse(FrameAdapter(26).isValid(listOf<Any>(1)))
        assertTrue(FrameAdapter(4).isValid(listOf<Any>(1)))
        // RecordAdapter kind 0 has an upper bound: 360 passes and 361 fails.
        assertTrue(RecordAdapter(0).isValid(360L))
        assertFalse(RecordAdapter(0).isValid(361L))
        assertFalse(RecordAdapter(19).isValid(1.5))
        assertFalse(RecordAdapter(7).isValid(emptyList<Any>()))
    }

    @Test
    fun ruleAdapterRules() {
        assertFalse(RuleAdapter(0).isValid(""))
        assertFalse(RuleAdapter(7).isValid(-1L))
        // Kind 0 expects a string, so a Long throws ClassCastException instead of returning false.
        assertThrows(ClassCastException::class.java) { RuleAdapter(0).isValid(1L) }
    }

    @Test
    fun contextValidatorRules() {
        assertFalse(DeviceTypeValidator(11).isValid(100L))
        assertTrue(DeviceTypeValidator(20).isValid(1.0))
        assertFalse(DeviceTypeValidator(0).isValid(-1L))
        // An empty cursor gives false.
        MatrixCursor(arrayOf("n")).use { assertFalse(DeviceTypeValidator(0).apply(it)) }
        assertTrue(MinSdkValidator(10).isValid(99L))
        assertFalse(MinSdkValidator(0).isValid(1.5))
        assertFalse(MinSdkValidator(12).isValid(""))
        assertFalse(TargetSdkValidator(16).isValid(2.0))
        assertFalse(TargetSdkValidator(14).isValid(""))
        assertTrue(TargetSdkValidator(0).isValid(0L))
        assertFalse(TargetSdkValidator(0).isValid(emptyList()))
    }
}
