/*
 * Holds validation rules and one encoder, with the integer selector choosing which rule applies.
 * The list check requires a non-empty list under every selector. The value check casts the object
 * to a type fixed by the selector, then tests it for a non-empty string, a non-negative Long or a
 * bounded Double. apply serializes a ProtoMessage to a byte array.
 */
package messaging

import transport.Transformer
import validation.ListRule
import validation.ValueRule
import java.io.ByteArrayOutputStream
import java.io.IOException

class ConfigValidator(
  val selector: Int,
) : Transformer<Any, ByteArray>, ValueRule<Any>, ListRule<Any?> {

  /**
   * The result does not depend on selector: an empty list gives false and any list with one or
   * more elements gives true.
   */
  override fun isValid(list: List<Any?>): Boolean {
    return when (selector) {
      0 -> list.size >= 1
      1 -> list.size >= 1
      2 -> list.size >= 1
      3 -> list.size >= 1
      4 -> list.size >= 1
      5 -> list.size >= 1
      6 -> list.size >= 1
      7 -> list.size >= 1
      8 -> list.size >= 1
      9 -> list.size >= 1
      10 -> list.size >= 1
      11 -> list.size >= 1
      12 -> list.size >= 1
      13 -> list.size >= 1
      14 -> list.size >= 1
      15 -> list.size >= 1
      16 -> list.size >= 1
      17 -> list.size >= 1
      18 -> list.size >= 1
      19 -> list.size >= 1
      20 -> list.size >= 1
      21 -> list.size >= 1
      22 -> list.size >= 1
      23 -> list.size >= 1
      24 -> list.size >= 1
      25 -> list.size >= 1
      26 -> list.size >= 1
      27 -> list.size >= 1
      else -> list.size >= 1
    }
  }

  /**
   * The wrong runtime type throws ClassCastException instead of returning false. For example,
   * selector 9 accepts 42L and rejects 100L, selector 6 accepts 0.0 and 1.0, and selectors not
   * listed expect a non-empty String.
   */
  override fun isValid(obj: Any): Boolean {
    return when (selector) {
      0 -> (obj as String).length >= 1
      1 -> (obj as String).length >= 1
      2 -> (obj as String).length >= 1
      3 -> (obj as String).length >= 1
      4 -> (obj as Long) >= 0L
      5 -> (obj as Long) >= 0L
      6 -> (obj as Double).let { it >= 0.0 && it <= 1.0 }
      7 -> (obj as String).length >= 1
      8 -> (obj as String).length >= 1
      9 -> (obj as Long).let { it >= 0L && it < 100L }
      10 -> (obj as Long) >= 0L
      11 -> (obj as Long) >= 0L
      12 -> (obj as String).length >= 1
      13 -> (obj as Long) >= 0L
      14 -> (obj as String).length >= 1
      15 -> (obj as String).length >= 1
      16 -> (obj as String).length >= 1
      17 -> (obj as Long) >= 0L
      18 -> (obj as Long) >= 0L
      19 -> (obj as String).length >= 1
      20 -> (obj as String).length >= 1
      21 -> (obj as String).length >= 1
      22 -> (obj as String).length >= 1
      23 -> (obj as String).length >= 1
      24 -> (obj as String).length >= 1
      25 -> (obj as String).length >= 1
      26 -> (obj as String).length >= 1
      27 -> (obj as String).length >= 1
      28 -> (obj as Double) >= 0.0
      else -> (obj as String).length >= 1
    }
  }

  override fun apply(source: Any): ByteArray {
    // This smart cast throws ClassCastException for any source that is not a ProtoMessage.
    source as ProtoMessage
    val encoder = ProtoEncoder.INSTANCE
    val byteArrayOutputStream = ByteArrayOutputStream()
    try {
      // If encoding throws IOException, the bytes written before the failure are returned, and
      // these may be empty.
      encoder.encode(source, byteArrayOutputStream)
    } catch (e: IOException) {
    }
    return byteArrayOutputStream.toByteArray()
  }

}
