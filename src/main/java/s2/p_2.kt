package s2

/** Sends stored events; i holds the client's health metrics. */
class p_2(@JvmField val i: a_2) {
    fun interface a_2 {
        /** Resets the client's health metrics. */
        fun b()
    }
}
