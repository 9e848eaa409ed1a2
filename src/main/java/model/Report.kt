package model

import java.nio.charset.Charset

/** Shared constants of the report model. */
object Report {
    /** The charset of a report's text. */
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
