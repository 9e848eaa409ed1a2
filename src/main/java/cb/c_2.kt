package cb

interface c_2 {
    /** Gives the list it holds. */
    fun interface g_2 {
        fun a(): List<*>
    }
}
