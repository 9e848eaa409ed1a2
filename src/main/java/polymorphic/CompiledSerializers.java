package polymorphic;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PlatformKt;

/** kotlinx-serialization's lookup of a class's compiled serializer. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CompiledSerializers {
    private CompiledSerializers() {
    }

    /**
     * The serializer the compiler plugin made for clazz (or its object or enum form); an interface
     * without one gets a polymorphic serializer; else null.
     */
    public static KSerializer<Object> forClass(KClass<?> clazz) {
        KSerializer<Object> compiled = (KSerializer<Object>) PlatformKt.compiledSerializerImpl((KClass) clazz);
        if (compiled == null && JvmClassMappingKt.getJavaClass(clazz).isInterface()) {
            return new PolymorphicSerializer(clazz);
        }
        return compiled;
    }
}
