package version

/** A component of the app's version report. */
interface VersionComponent {
    /** Reads the component's value from a context. */
    fun interface Extractor<T> {
        fun extract(context: T): String
    }
}
