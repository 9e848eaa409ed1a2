package messaging

import android.os.Bundle
import android.util.Log
import y4.Task
import java.io.IOException

class TokenResponseHandler(val source: Any) : y4.a_2<Any?, Any?>, cb.c_2.g_2, u2.b_2.a_2<Any?> {
  override fun a(): List<*> = source as List<*>
  override fun execute(): Any? {
    val target = source as s2.p_2
    target.i.b()
    return null
  }

  @Throws(IOException::class)
  override fun h(task: Task<Any?>): Any? {
    val bundle = task.m() as Bundle?
    if (bundle == null) {
      throw IOException("SERVICE_NOT_AVAILABLE")
    }
    // "registration_id" wins; the "unregistered" value is returned only when it is absent.
    val token = bundle.getString("registration_id", bundle.getString("unregistered"))
    if (token != null) {
      return token
    }
    val error = bundle.getString("error")
    // "RST" is checked before the generic error so it maps to INSTANCE_ID_RESET instead of a raw
    // code.
    if ("RST" == error) {
      throw IOException("INSTANCE_ID_RESET")
    }
    if (error != null) {
      throw IOException(error)
    }
    // A response with neither token nor error is logged with a stack trace.
    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
    throw IOException("SERVICE_NOT_AVAILABLE")
  }


}
