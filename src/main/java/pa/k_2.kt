package pa

/** A check of a list of values. */
fun interface k_2<T> {
    fun isValid(v: List<T>): Boolean
}
