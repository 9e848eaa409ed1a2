/*
 * A serialization exception that also carries the names of the fields reported missing.
 */
package polymorphic

import kotlinx.serialization.SerializationException

public class MissingFieldException(missingFields: List<String>, message: String?, cause: MissingFieldException?) : SerializationException(message, cause) {
    public val missingFields: List<String> = missingFields
}
