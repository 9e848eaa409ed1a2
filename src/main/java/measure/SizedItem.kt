package measure

/** Something that can be measured by the number of elements it holds. */
interface SizedItem {
    val size: Int

    companion object {
        @JvmStatic
        fun sizeOf(item: SizedItem): Int = item.size
    }
}
