package j2

/** Turns a value into another form, e.g. an event into the bytes that are sent. */
fun interface e_2<T, R> {
    fun apply(source: T): R
}
