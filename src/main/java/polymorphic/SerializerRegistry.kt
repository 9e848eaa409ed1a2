/*
 * Holds four process-wide serializer caches: two keyed by class and two by class plus type
 * arguments, each with a plain form and a form that makes its results nullable. SerializerFinder
 * chooses among them by type arguments and nullability.
 */
package polymorphic

public object SerializerRegistry {
    /**
     * Each property picks one of two wrappers by ClassValueSupport.isAvailable, once, when the object is first
     * initialised.
     */
    val anySerializer = when {
        ClassValueSupport.isAvailable -> CachedClassSerializers(SerializerLookup)
        else -> ClassSerializers(SerializerLookup)
    }

    /**
     * Backed by NullableSerializerLookup, so every hit comes back nullable; SerializerFinder asks
     * it for types marked nullable.
     */
    val anySerializerNonNull = when {
        ClassValueSupport.isAvailable -> CachedClassSerializers(NullableSerializerLookup)
        else -> ClassSerializers(NullableSerializerLookup)
    }

    val typeSerializer = when {
        ClassValueSupport.isAvailable -> CachedParametrizedSerializers(TypedSerializerFactory)
        else -> ParametrizedSerializers(TypedSerializerFactory)
    }

    /**
     * Backed by NullableTypedSerializerFactory, so every hit comes back nullable.
     */
    val typeSerializerNonNull = when {
        ClassValueSupport.isAvailable -> CachedParametrizedSerializers(NullableTypedSerializerFactory)
        else -> ParametrizedSerializers(NullableTypedSerializerFactory)
    }
}
