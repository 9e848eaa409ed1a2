package validation

/** A rule one value must meet. */
interface ValueRule<T> {
    fun isValid(value: T): Boolean
}
