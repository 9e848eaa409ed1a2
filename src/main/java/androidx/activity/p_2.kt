package androidx.activity

object p_2 {
    /** The two strings joined. */
    @JvmStatic
    fun d(first: String, second: String): String = first + second
}
