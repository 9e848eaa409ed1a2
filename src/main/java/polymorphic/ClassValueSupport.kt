package polymorphic

object ClassValueSupport {
    /** Whether java.lang.ClassValue exists (every JVM, Android 14 and up) to cache lookups in. */
    @JvmField
    val isAvailable: Boolean = try {
        Class.forName("java.lang.ClassValue")
        true
    } catch (e: Throwable) {
        false
    }
}
