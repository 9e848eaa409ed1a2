package reportmodel

/** A named file of a report with its raw contents. */
class FileEntry(val filename: String, val contents: ByteArray)
