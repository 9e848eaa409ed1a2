/*
 * Turns a throwable from an attempt to open the database into a SyncException, and carries value
 * and list validators keyed by the kind given at construction.
 */
package app.data.mapper

import sync.SyncException
import validators.ListValidator
import validators.ValueValidator

class DbOpenTimeoutMapper(
    val kind: Int,
) : SqlStore.Function,
    ValueValidator,
    ListValidator {
    /**
     * The listed kinds need at least one element; every other kind needs two, so a one-element
     * list fails there.
     */
    override fun isValid(list: List<Any?>): Boolean =
        when (kind) {
            5 -> list.size >= 1
            6 -> list.size >= 1
            9 -> list.size >= 1
            15 -> list.size >= 1
            16 -> list.size >= 1
            17 -> list.size >= 1
            18 -> list.size >= 1
            20 -> list.size >= 1
            21 -> list.size >= 1
            else -> list.size >= 2
        }

    /**
     * Each kind expects one type; a null or mismatched value throws from the cast instead of
     * returning false.
     */
    override fun validate(o: Any?): Boolean =
        when (kind) {
            1 -> (o as String).length >= 1
            2 -> (o as String).length >= 1
            3 -> (o as String).length >= 1
            4 -> (o as Double) > 0.0
            7 -> (o as Long) >= 0L
            8 -> (o as String).length >= 1
            10 -> (o as Long) >= 0L
            11 -> (o as Long) >= 0L
            12 -> (o as String).length >= 1
            13 -> (o as String).length >= 1
            19 -> (o as String).length >= 1
            22 -> (o as Long) >= 0L
            23 -> (o as Long) > 0L
            24 -> (o as Long) >= 0L
            25 -> (o as String).length >= 1
            26 -> (o as Double) > 0.0
            27 -> (o as Long) >= 0L
            else -> (o as Long) >= 0L
        }

    /**
     * Never returns normally: it always throws, keeping the original throwable as the cause, and a
     * non-Throwable argument fails at the cast first.
     */
    override fun apply(o: Any?): Any {
        val throwable = o as Throwable
        throw SyncException("Timed out while trying to open db.", throwable)
    }
}
