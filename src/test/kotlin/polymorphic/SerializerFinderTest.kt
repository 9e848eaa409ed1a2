/*
 * Checks SerializerFinder.findSerializer, which maps a Kotlin type to a KSerializer using a
 * serializers module and a flag. Generated class serializers are found first, nullable types get a
 * nullable descriptor, and generic types get serializers built from their arguments. A class
 * without a serializer of its own falls back to the module's contextual one. The file also checks
 * the descriptor of PolymorphicSerializer and that MissingFieldException keeps its field list,
 * with one fixture class for each case.
 */
package polymorphic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.typeOf

/**
 * Has a generated serializer, so lookups find it without any module.
 */
@Serializable
data class Item(val id: Int)

/**
 * Not annotated, so only a contextual entry in a module can serialize it.
 */
class Point(val x: Int)

/**
 * Writes a Point as its single int x and reads it back the same way.
 */
object PointSerializer : KSerializer<Point> {
    override val descriptor = PrimitiveSerialDescriptor("Point", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: Point) = encoder.encodeInt(value.x)
    override fun deserialize(decoder: Decoder) = Point(decoder.decodeInt())
}

/**
 * A plain interface with no serializer of its own, used for the polymorphic case.
 */
interface Shape

@RunWith(RobolectricTestRunner::class)
class SerializerFinderTest {
    private val empty = EmptySerializersModule()
    /**
     * Registers PointSerializer contextually; empty has no entries, so the same Point lookup
     * differs between the two modules.
     */
    private val module = SerializersModule { contextual(Point::class, PointSerializer) }

    @Test
    fun findsClassNullableAndGenericSerializers() {
        assertEquals(Item.serializer().descriptor, SerializerFinder.findSerializer(empty, typeOf<Item>(), true)!!.descriptor)
        assertTrue(SerializerFinder.findSerializer(empty, typeOf<Item?>(), true)!!.descriptor.isNullable)
        // The element serializer is found for Item and the list serializer is built around it, so
        // the two descriptors match.
        val list = SerializerFinder.findSerializer(empty, typeOf<List<Item>>(), true)!!
        assertEquals(ListSerializer(Item.serializer()).descriptor, list.descriptor)
    }

    @Test
    fun fallsBackToTheModulesContextualSerializer() {
        // With nothing registered, the lookup returns null instead of throwing.
        assertNull(SerializerFinder.findSerializer(empty, typeOf<Point>(), true))
        assertSame(PointSerializer, SerializerFinder.findSerializer(module, typeOf<Point>(), true))
        assertTrue(SerializerFinder.findSerializer(module, typeOf<Point?>(), true)!!.descriptor.isNullable)
        val list = SerializerFinder.findSerializer(module, typeOf<List<Point>>(), true)!!
        assertEquals(ListSerializer(PointSerializer).descriptor, list.descriptor)
        // Without the flag a failed class-level lookup of a generic type ends the search.
        assertNull(SerializerFinder.findSerializer(module, typeOf<List<Point>>(), false))
    }

    @Test
    fun polymorphicDescriptorAndMissingFields() {
        // Built only from the class: the descriptor has a type element and a value element, and
        // the value element is named after Shape.
        val descriptor = PolymorphicSerializer(Shape::class).descriptor
        assertEquals(PolymorphicKind.OPEN, descriptor.kind)
        assertEquals(listOf("type", "value"), descriptor.elementNames.toList())
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", descriptor.getElementDescriptor(1).serialName)
        assertEquals(Shape::class, descriptor.capturedKClass)
        // A plain interface at the root gets it too, its nullable form wrapped as for other classes.
        val root = SerializerFinder.findSerializer(empty, typeOf<Shape>(), true)!!
        assertTrue(root is PolymorphicSerializer<*>)
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", root.descriptor.serialName)
        val nullable = SerializerFinder.findSerializer(empty, typeOf<Shape?>(), true)!!.descriptor
        assertTrue(nullable.isNullable)
        assertEquals("kotlinx.serialization.Polymorphic<Shape>?", nullable.serialName)
        assertEquals(listOf("id"), MissingFieldException(listOf("id"), "Field 'id' is required", null).missingFields)
    }
}
