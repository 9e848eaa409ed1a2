package polymorphic

import wc.n_2
import wc.r_2
import wc.x
import wc.y_2
import wc.t_2

public object SerializerRegistry {
    /**
     * Each property picks one of two wrappers by n_2.a, once, when the object is first
     * initialised.
     */
    val anySerializer = when {
        n_2.a -> r_2(SerializerLookup)
        else -> x(SerializerLookup)
    }

    val anySerializerNonNull = when {
        n_2.a -> r_2(NullableSerializerLookup)
        else -> x(NullableSerializerLookup)
    }

    val typeSerializer = when {
        n_2.a -> t_2(TypedSerializerFactory)
        else -> y_2(TypedSerializerFactory)
    }

    val typeSerializerNonNull = when {
        n_2.a -> t_2(NullableTypedSerializerFactory)
        else -> y_2(NullableTypedSerializerFactory)
    }
}
