package pa

interface Validator {
    fun accepts(o: Any?): Boolean
}
