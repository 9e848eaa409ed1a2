package app.data.mapper

import android.database.Cursor

/** The event store: its functions over the database and the clock that stamps its times. */
class EventStore(val clock: Clock) {
    interface Function {
        fun apply(o: Any): Any?
    }

    fun interface Clock {
        fun getTime(): Long
    }

    companion object {
        /** Hands the cursor to function and closes it afterwards, also when function throws. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: Function): Any? =
            try {
                function.apply(cursor)
            } finally {
                cursor.close()
            }
    }
}
