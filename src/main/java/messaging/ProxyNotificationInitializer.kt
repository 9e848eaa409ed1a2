package messaging

import android.app.NotificationManager
import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Sets up proxy notifications (API 29 and up): with delegation enabled, Google Play services may
 * post the app's notifications; otherwise the delegation is cleared. Then marks the setup done in
 * the "com.google.firebase.messaging" prefs and completes taskSource.
 */
class ProxyNotificationInitializer(
    private val context: Context,
    private val delegationEnabled: Boolean,
    private val taskSource: TaskCompletionSource<Void?>
) : Runnable {
    override fun run() {
        try {
            context.getSystemService(NotificationManager::class.java)!!.notificationDelegate =
                if (delegationEnabled) "com.google.android.gms" else null
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("proxy_notification_initialized", true).apply()
        } finally {
            taskSource.setResult(null)
        }
    }
}
