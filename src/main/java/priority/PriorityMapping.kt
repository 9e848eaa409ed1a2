package priority

/** Transport priorities as stored in the database: the stored int is the entry's ordinal. */
enum class PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): PriorityMapping =
            entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
