package transport

/** Turns a value into another form, e.g. an event into the bytes that are sent. */
fun interface Transformer<T, R> {
    fun apply(source: T): R
}
