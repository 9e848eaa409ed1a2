package c8

/**
 * A message of numbered fields: each value is a number (Int, Long, Boolean), text, bytes or a
 * nested message.
 */
class b_2(@JvmField val fields: Map<Int, Any>)
