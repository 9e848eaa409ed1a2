package app.data.mapper

/** The SQL store's row and statement functions. */
interface SqlStore {
    interface Function {
        fun apply(o: Any?): Any
    }
}
