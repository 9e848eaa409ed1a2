package validators

/** Checks one value against the bounds its kind selects. */
interface ValueValidator {
    fun validate(o: Any?): Boolean
}
