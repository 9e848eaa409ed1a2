package pa

/** A check of one value. */
fun interface r_2<T> {
    fun c(value: T): Boolean
}
