/*
 * Reads one owner object through several interfaces: as a deferred proxy, as an EventStore or as a
 * list. apply clears every row of log_event_dropped and then stamps the upload time from the
 * store's clock.
 */
package app.data.mapper

import android.database.sqlite.SQLiteDatabase

class LogEventCleaner(val owner: Any?) : EventStore.Function, deferred.Deferred,
    lists.ListHolder.Provider {

    override fun whenAvailable(handler: deferred.DeferredHandler) {
        val proxy = owner as providers.DeferredProxy
        synchronized(proxy) {
            // Handlers registered before the real value arrives are kept for later delivery
            if (proxy.delegate is deferred.EmptyDeferred) {
                proxy.handlers.add(handler)
            }
            // The handler is still passed to the current delegate after it is queued, all inside
            // the same lock as the check.
            proxy.delegate.whenAvailable(handler)
        }
    }

    override fun apply(o: Any): Any? {
        val store = owner as EventStore
        val sqLiteDatabase = o as SQLiteDatabase
        sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        // The clock value is joined into the SQL text as a plain number.
        sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
        return null
    }

    override fun getList(): List<*> {
        return owner as List<*>
    }
}
