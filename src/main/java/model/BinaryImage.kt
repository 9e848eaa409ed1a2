package model

/** A binary loaded into the process: its name, size, build uuid and load address. */
class BinaryImage(val name: String, val size: Long, val uuid: String, val baseAddress: Long) {
    class Builder {
        var name: String? = null
        var size: Long? = null
        var uuid: String? = null
        var baseAddress: Long? = null

        /** Fails naming every property that was never set. */
        fun build(): BinaryImage {
            var missing = ""
            if (name == null) missing += " name"
            if (size == null) missing += " size"
            if (uuid == null) missing += " uuid"
            if (baseAddress == null) missing += " baseAddress"
            if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
            return BinaryImage(name!!, size!!, uuid!!, baseAddress!!)
        }
    }
}
