/*
 * Queries the distinct transport contexts that at least one event refers to, and maps the rows to
 * context objects through FieldValidator. The other members follow the same pattern as
 * FieldValidator: a no-op toggle listener and kind-based checks.
 */
package app.data.mapper

import android.database.sqlite.SQLiteDatabase

class TransportContextLoader(val kind: Int) : EventStore.Function,
    toggles.Toggle.Listener, validators.ValueValidator, validators.ListValidator {

    override fun onToggle(enabled: Boolean) {
        //NOOP
    }

    override fun apply(o: Any): Any? {
        // tryWithCursor gets the cursor along with a FieldValidator whose apply builds the
        // contexts; the kind 0 given to it has no effect on apply.
        return EventStore.tryWithCursor(
            (o as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ), FieldValidator(0)
        )
    }

    override fun isValid(k: List<Any?>): Boolean {
        when (kind) {
            // All branches, including else, make the same test, so only an empty list fails.
            6 -> return k!!.size >= 1
            10 -> return k!!.size >= 1
            11 -> return k!!.size >= 1
            17 -> return k!!.size >= 1
            20 -> return k!!.size >= 1
            21 -> return k!!.size >= 1
            22 -> return k!!.size >= 1
            27 -> return k!!.size >= 1
            else -> return k!!.size >= 1
        }
    }

    override fun validate(k: Any?): Boolean {
        when (kind) {
            3 -> return (k!! as String).length >= 1
            4 -> return k!! as Long >= 0L
            5 -> return (k!! as String).length >= 1
            8 -> return k!! as Long >= 0L
            9 -> return k!! as Long >= 0L
            12 -> return k!! as Long >= 0L
            13 -> return k!! as Long >= 0L
            14 -> return (k!! as String).length >= 1
            15 -> return (k!! as String).length >= 1
            19 -> return k!! as Long >= 0L
            23 -> return k!! as Long >= 0L
            // Kind 24 and any kind not listed cast to Double and need a value above zero, so 0.0
            // fails.
            24 -> return k!! as Double > 0.0
            25 -> return k!! as Long >= 0L
            26 -> return (k!! as String).length >= 1
            else -> return k!! as Double > 0.0
        }
    }
}
