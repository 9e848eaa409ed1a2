package data

/** Holds a value that may change; current() gives it now. */
fun interface ValueHolder {
    fun current(): Any?
}
