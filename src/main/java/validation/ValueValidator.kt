package validation

/** Bounds checks for single values and lists; [kind] selects which check applies. */
class ValueValidator(val kind: Int) : Validator, ListValidator {
    /**
     * Casts o to the type its kind expects, then checks the bound. A null or wrongly typed o
     * throws instead of returning false. Kinds 1, 2, 4, 9, 13 and 18 need a non-negative Long.
     */
    override fun accepts(o: Any?): Boolean {
        return when (kind) {
            1 -> { val it = o as kotlin.Long
                it >= 0L }
            2 -> { val it = o as kotlin.Long
                it >= 0L }
            4 -> { val it = o as kotlin.Long
                it >= 0L }
            // The range is closed, so 0.0 and 1.0 pass while 1.01 fails.
            7 -> { val it = o as kotlin.Double
                (it >= 0.0 && it <= 1.0) }
            9 -> { val it = o as kotlin.Long
                (it >= 0L) }
            10 -> { val it = o as kotlin.String
                (it.length >= 1) }
            13 -> { val it = o as kotlin.Long
                it >= 0L }
            18 -> { val it = o as kotlin.Long
                (it >= 0L) }
            else -> (o as kotlin.String).length >= 1
        }
    }

    /**
     * Every kind applies the same test: the result is true exactly when l has at least one
     * element, so an empty list fails.
     */
    override fun isValid(l: kotlin.collections.List<*>): kotlin.Boolean {
        return when (kind) {
            0 -> l.size >= 1
            3 -> l.size >= 1
            5 -> l.size >= 1
            6 -> l.size >= 1
            8 -> l.size >= 1
            11 -> l.size >= 1
            14 -> l.size >= 1
            16 -> l.size >= 1
            else -> l.size >= 1
        }
    }
}
