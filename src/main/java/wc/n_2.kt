package wc

object n_2 {
    /** Whether java.lang.ClassValue exists (every JVM, Android 14 and up) to cache lookups in. */
    @JvmField
    val a: Boolean = try {
        Class.forName("java.lang.ClassValue")
        true
    } catch (e: Throwable) {
        false
    }
}
