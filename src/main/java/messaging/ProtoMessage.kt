package messaging

/**
 * A message of numbered fields: each value is a number (Int, Long, Boolean), text, bytes or a
 * nested message.
 */
class ProtoMessage(@JvmField val fields: Map<Int, Any>)
