package pa

interface ListValidator {
    fun isValid(l: List<*>): Boolean
}
