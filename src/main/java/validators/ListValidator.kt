package validators

/** Checks the size of a list against the bound its kind selects. */
interface ListValidator {
    fun isValid(list: List<Any?>): Boolean
}
