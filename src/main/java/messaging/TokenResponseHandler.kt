/*
 * One class serves three callbacks, and source holds a different type for each. getList returns
 * source as a list, and execute resets client metrics on source as an Uploader. then turns a
 * task's Bundle into a token string or throws IOException.
 */
package messaging

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import lists.ListHolder
import sync.SynchronizationGuard
import transport.Uploader
import java.io.IOException

/**
 * A call that does not match the type held in source throws ClassCastException.
 */
class TokenResponseHandler(val source: Any) : Continuation<Any?, Any?>, ListHolder.Provider, SynchronizationGuard.CriticalSection<Any?> {
  override fun getList(): List<*> = source as List<*>
  override fun execute(): Any? {
    val target = source as Uploader
    target.clientHealthMetricsStore.resetClientMetrics()
    return null
  }

  @Throws(IOException::class)
  override fun then(task: Task<Any?>): Any? {
    // A missing bundle counts as the service being unavailable.
    val bundle = task.result as Bundle?
    if (bundle == null) {
      throw IOException("SERVICE_NOT_AVAILABLE")
    }
    // registration_id wins, and the value under "unregistered" is used only when that key is
    // absent.
    val token = bundle.getString("registration_id", bundle.getString("unregistered"))
    if (token != null) {
      return token
    }
    val error = bundle.getString("error")
    // The code "RST" becomes INSTANCE_ID_RESET, and any other error string becomes the exception
    // message unchanged.
    if ("RST" == error) {
      throw IOException("INSTANCE_ID_RESET")
    }
    if (error != null) {
      throw IOException(error)
    }
    // Neither a token nor an error is present, so the bundle is logged with a stack trace before
    // the failure is thrown.
    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
    throw IOException("SERVICE_NOT_AVAILABLE")
  }


}
