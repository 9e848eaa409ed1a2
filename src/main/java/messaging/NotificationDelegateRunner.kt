/*
 * Runs one of two jobs, chosen by kind. Kind 0 takes the FirebaseMessaging payload's context and
 * does proxy notification setup if a shared-preferences flag is not yet set. The setup reads an
 * optional manifest meta-data switch and passes it to ProxyNotificationInitializer on API 29 and
 * above. Any other kind calls the payload as a no-argument function.
 */
package messaging

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

class NotificationDelegateRunner(
  val kind: Int,
  val payload: Any
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val context: Context = (payload as FirebaseMessaging).d
        // If this is null, the original context is used for the preferences lookup.
        val applicationContext: Context? = context.applicationContext
        // Proxy notification setup runs only once per install
        if (!(applicationContext ?: context)
            .getSharedPreferences("com.google.firebase.messaging", 0)
            .getBoolean("proxy_notification_initialized", false)
        ) {
          // Delegation is enabled unless the manifest meta-data turns it off
          val delegationEnabled: Boolean = try {
            val appContext = context.applicationContext
            val packageManager: PackageManager? = appContext.packageManager
            if (packageManager != null) {
              // Flag 128 is PackageManager.GET_META_DATA, which lets metaData be filled in.
              val applicationInfo: ApplicationInfo? =
                packageManager.getApplicationInfo(appContext.packageName, 128)
              if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                // Only an explicit false in the meta-data disables delegation, and a missing key
                // leaves it true.
                if (metaData != null &&
                  metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                ) {
                  applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                  true
                }
              } else {
                true
              }
            } else {
              true
            }
          } catch (e: PackageManager.NameNotFoundException) {
            true
          }
          // Below API 29 only a completed task is created, so no initializer runs.
          if (Build.VERSION.SDK_INT < 29) {
            Tasks.forResult(null)
          } else {
            // Runs on the current thread with a new TaskCompletionSource.
            ProxyNotificationInitializer(context, delegationEnabled, TaskCompletionSource()).run()
          }
        }
        return
      }
      else -> {
        (payload as () -> Any?).invoke()
        return
      }
    }
  }
}
