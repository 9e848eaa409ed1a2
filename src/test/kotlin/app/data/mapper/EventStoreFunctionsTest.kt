/*
 * Runs the event store's cursor, database, exception and JSON functions against an in-memory
 * SQLite database. Each test creates just the tables its function reads or writes. The same
 * classes take an int kind: kind 0 drives apply or fromJson here, and the last test checks
 * validate and isValid under several kinds.
 */
package app.data.mapper

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import java.io.StringReader
import loading.LoadCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import priority.PriorityMapping
import reportmodel.FileEntry
import sync.SyncException
import transport.TransportContext
import variables.VariableController

@RunWith(RobolectricTestRunner::class)
class EventStoreFunctionsTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh in-memory database and may
     * reuse table names.
     */
    private val db = SQLiteDatabase.create(null)

    @Test
    fun cursorFunctionsReadRows() {
        db.execSQL("CREATE TABLE b(v BLOB)")
        db.execSQL("INSERT INTO b VALUES (?), (?)", arrayOf(byteArrayOf(1, 2, 3), byteArrayOf(4, 5)))
        // The blob column is joined across rows in row order, 1,2,3 then 4,5.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), BlobConcatenator(0).apply(db.rawQuery("SELECT v FROM b", null)) as ByteArray)
        assertEquals(7L, CursorLongMapper(0).apply(db.rawQuery("SELECT 7", null)))
        // A query with no row gives 0L rather than an error.
        assertEquals(0L, CursorLongMapper(0).apply(db.rawQuery("SELECT v FROM b WHERE 0", null)))
        val cursor = db.rawQuery("SELECT 1", null)
        // The same cursor is used twice: the result is true while a row remains and then false, so
        // it follows the cursor's position rather than rerunning the query.
        assertEquals(true, RowHandler(0).apply(cursor))
        assertEquals(false, RowHandler(0).apply(cursor))
    }

    @Test
    fun transportContextLoaderMapsContextsWithEvents() {
        db.execSQL("CREATE TABLE transport_contexts(_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events(context_id INTEGER)")
        val extras = Base64.encodeToString(byteArrayOf(9, 8), 0)
        // Context 2 has no event and must be left out. Contexts 1 and 3 come back with priorities
        // 2 and 1 as HIGHEST and VERY_LOW, and with the Base64 extras text decoded back to bytes,
        // or null where the column is NULL.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, ?), (2, 'b', 0, NULL), (3, 'c', 1, NULL)", arrayOf(extras))
        db.execSQL("INSERT INTO events VALUES (1), (1), (3)")
        // Sorting by name keeps the checks independent of the loader's row order.
        val contexts = (TransportContextLoader(0).apply(db) as List<*>).map { it as TransportContext }.sortedBy { it.backendName }
        assertEquals(listOf("a", "c"), contexts.map { it.backendName })
        assertEquals(listOf(PriorityMapping.HIGHEST, PriorityMapping.VERY_LOW), contexts.map { it.priority })
        assertArrayEquals(byteArrayOf(9, 8), contexts[0].extras)
        assertNull(contexts[1].extras)
    }

    @Test
    fun logEventCleanerClearsDropsAndStampsClock() {
        db.execSQL("CREATE TABLE log_event_dropped(log_source TEXT)")
        db.execSQL("CREATE TABLE global_log_event_state(last_metrics_upload_ms BIGINT)")
        db.execSQL("INSERT INTO log_event_dropped VALUES ('x')")
        db.execSQL("INSERT INTO global_log_event_state VALUES (0)")
        // The value the EventStore lambda gives, 1234, must land in last_metrics_upload_ms, and
        // the dropped table must be emptied.
        LogEventCleaner(EventStore { 1234L }).apply(db)
        assertEquals(0L, CursorLongMapper(0).apply(db.rawQuery("SELECT count(*) FROM log_event_dropped", null)))
        assertEquals(1234L, CursorLongMapper(0).apply(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null)))
    }

    @Test
    fun dbOpenTimeoutMapperThrowsWithCause() {
        val cause = IllegalStateException("locked")
        try {
            // apply must throw rather than return, keeping the given exception as the
            // SyncException's cause.
            DbOpenTimeoutMapper(0).apply(cause)
            fail()
        } catch (e: SyncException) {
            assertSame(cause, e.cause)
        }
    }

    @Test
    fun rowHandlerParsesFileEntry() {
        // The unknown key x is skipped, and contents arrives as Base64 text that comes back as
        // bytes.
        val entry = RowHandler(0).fromJson(JsonReader(StringReader("""{"x":[1],"filename":"f.txt","contents":"aGk="}"""))) as FileEntry
        assertEquals("f.txt", entry.filename)
        assertArrayEquals("hi".toByteArray(), entry.contents)
        try {
            // An empty object names both missing fields in one message.
            RowHandler(0).fromJson(JsonReader(StringReader("{}")))
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Missing required properties: filename contents", e.message)
        }
    }

    @Test
    fun variableLookupFindsValuesAndReportsNull() {
        // Over a VariableController, get gives the variable's value or null for an unknown name.
        // Over a LoadCallback, onSuccess passes null on, whatever result it was given.
        val lookup = VariableLookup(VariableController(mapOf("a" to VariableController.Variable(5))))
        assertEquals(5, lookup.get("a"))
        assertNull(lookup.get("b"))
        var result: Any? = "unset"
        VariableLookup(object : LoadCallback { override fun onResult(result2: Any?) { result = result2 } }).onSuccess("ignored")
        assertNull(result)
    }

    @Test
    fun kindSelectedValidators() {
        // Each int picks a check. CursorLongMapper rejects 0L at kind 16 but accepts it at kind 0.
        // RowHandler at kind 10 accepts only whole doubles. DbOpenTimeoutMapper passes a
        // one-element list at kind 5 but not at kind 0.
        assertFalse(CursorLongMapper(16).validate(0L))
        assertTrue(CursorLongMapper(0).validate(0L))
        assertFalse(BlobConcatenator(28).validate(0.0))
        assertTrue(RowHandler(10).validate(1.0))
        assertFalse(RowHandler(10).validate(1.5))
        assertFalse(DbOpenTimeoutMapper(0).isValid(listOf(1)))
        assertTrue(DbOpenTimeoutMapper(5).isValid(listOf(1)))
        assertFalse(FieldValidator(0).isValid(emptyList()))
        assertTrue(FieldValidator(0).validate(0L))
        assertFalse(TransportContextLoader(0).validate(0.0))
    }
}
