package com.google.android.gms.internal.ads;

import androidx.activity.result.b_2;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.internal.PlatformKt;
import polymorphic.PolymorphicSerializer;

/** kotlinx-serialization's lookups of a class's serializer. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class d9_2 {
    private d9_2() {
    }

    /**
     * The serializer the compiler plugin made for clazz (or its object or enum form); an interface
     * without one gets a polymorphic serializer; else null.
     */
    public static KSerializer<Object> g(KClass<?> clazz) {
        KSerializer<Object> compiled = (KSerializer<Object>) PlatformKt.compiledSerializerImpl((KClass) clazz);
        if (compiled == null && JvmClassMappingKt.getJavaClass(clazz).isInterface()) {
            return new PolymorphicSerializer(clazz);
        }
        return compiled;
    }

    /**
     * The serializers of the type arguments, looked up in module; a missing one throws when
     * failOnMissing is set, else gives null.
     */
    public static List<KSerializer<Object>> q(b_2 module, List<? extends KType> types, boolean failOnMissing) {
        return SerializersKt.serializersForParameters(module.getSerializersModule(), types, failOnMissing);
    }

    /** The serializer of the generic clazz built from its type arguments' serializers, or null. */
    public static KSerializer<Object> n(
            KClass<?> clazz, List<KSerializer<Object>> serializers, Function0<? extends KClassifier> elementClassifierIfArray) {
        return (KSerializer<Object>) SerializersKt.parametrizedSerializerOrNull((KClass) clazz, serializers, elementClassifierIfArray);
    }
}
