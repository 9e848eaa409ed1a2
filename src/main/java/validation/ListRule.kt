package validation

/** A rule a list of values must meet. */
interface ListRule<T> {
    fun isValid(list: List<T>): Boolean
}
