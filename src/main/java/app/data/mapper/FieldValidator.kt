/*
 * Turns a cursor of transport-context rows into a list of built contexts, and also serves as a
 * no-op event listener and as value and list checks chosen by `kind`. apply reads columns 1 to 3
 * of each row (backend name, priority, Base64 extras) and never reads column 0. isValid accepts
 * any non-empty list whatever the kind is. validate casts its argument to String, Long or Double,
 * depending on kind, and checks a length, lower bound or range.
 */
package app.data.mapper

import android.database.Cursor
import android.util.Base64

import java.util.ArrayList

class FieldValidator(val kind: Int) : EventStore.Function, callbacks.EventSource.Listener,
    session.Session.Settings.Callback, validators.ValueValidator, validators.ListValidator {

    override  fun apply(o: Any): Any? {
        val cursor = o as Cursor
        val contexts = ArrayList<Any?>()
        // moveToNext advances before the first read, so a cursor still before its first row yields
        // every row, and an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            val builder = transport.TransportContext.builder()
            builder.setBackendName(cursor.getString(1))
            builder.setPriority(priority.PriorityMapping.fromValue(cursor.getInt(2)))
            val extras = cursor.getString(3)
            // A null extras column leaves extras null; otherwise the string is decoded with flag
            // 0, the default Base64 mode.
            builder.extras = extras?.let { Base64.decode(extras, 0) }
            contexts.add(builder.build())
        }
        return contexts
    }

    override fun onEvent(event: callbacks.Event?) {
        // Noop does nothing.
    }

    override fun isValid(k: List<Any?>): Boolean {
        when (kind) {
            // Every branch, including else, makes the same test, so a list of one or more elements
            // passes and an empty one fails.
            8 -> return k!!.size >= 1
            19 -> return k!!.size >= 1
            20 -> return k!!.size >= 1
            24 -> return k!!.size >= 1
            else -> return k!!.size >= 1
        }
    }

    /**
     * A null argument throws at `!!`, and an argument of the wrong type for the kind throws
     * ClassCastException instead of returning false.
     */
    override fun validate(k: Any?): Boolean {
        when (kind) {
            3 -> return (k!! as String).length >= 1
            4 -> return (k!! as String).length >= 1
            5 -> return (k!! as String).length >= 1
            6 -> return k!! as Long >= 0L
            // Kind 7 takes a closed range, so 1.0 passes and 1.01 fails.
            7 -> return k!! as Double in 0.0..1.0
            10 -> return k!! as Long >= 0L
            13 -> return k!! as Long >= 0L
            14 -> return k!! as Long >= 0L
            15 -> return (k!! as String).length >= 1
            16 -> return k!! as Long >= 0L
            17 -> return k!! as Long >= 0L
            18 -> return (k!! as String).length >= 1
            21 -> return k!! as Long >= 0L
            22 -> return (k!! as String).length >= 1
            // Kind 23 needs a strictly positive Double, so 0.0 fails.
            23 -> return k!! as Double > 0.0
            26 -> return k!! as Long >= 0L
            27 -> return (k!! as String).length >= 1
            else -> return k!! as Long >= 0L
        }
    }

}
