/*
 * A serializer for an open polymorphic base class. Its descriptor has two elements, a String
 * "type" and a contextual "value" named after the base class, and is tied to that class through
 * withContext. Encoding and decoding come from AbstractPolymorphicSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package polymorphic

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
public class PolymorphicSerializer<T : Any> public constructor(
    baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {
    override val baseClass: KClass<T>

    @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE", "UNCHECKED_CAST")
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
            // module is always an empty list, so the descriptor carries no annotations.
            annotations = module
        }.withContext(baseClass)
    }

    private val module: List<Annotation>

    init {
        this.module = emptyList()
        this.baseClass = baseClass
    }

    /**
     * The text names the kotlinx class and the base class, for example
     * "kotlinx.serialization.PolymorphicSerializer(baseClass: class Shape)".
     */
    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
