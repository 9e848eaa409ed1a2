/*
 * Checks three messaging helpers by calling them directly under Robolectric. TokenResponseHandler
 * turns a completed task's Bundle into a token or an IOException. NotificationDelegateRunner
 * either sets up proxy notifications or runs a function it is given, depending on its first
 * argument. ConfigValidator encodes messages to bytes or checks values under a rule picked by its
 * number.
 */
package messaging

import android.app.NotificationManager
import android.os.Bundle
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    private fun bundle(key: String, value: String) = Bundle().apply { putString(key, value) }

    /**
     * Wraps the bundle in an already completed task, so then reads its result at once with no
     * waiting.
     */
    private fun handle(bundle: Bundle?): Any? = TokenResponseHandler(Unit).then(Tasks.forResult<Any?>(bundle))

    /**
     * Passes only when the handler throws an IOException, and returns that exception's message for
     * comparison.
     */
    private fun failure(bundle: Bundle?) = assertThrows(IOException::class.java) { handle(bundle) }.message

    @Test
    fun tokenResponseHandlerMapsTheResponse() {
        assertEquals("t1", handle(bundle("registration_id", "t1")))
        // An error code may be renamed: RST comes back as INSTANCE_ID_RESET, while
        // TOO_MANY_REGISTRATIONS below is kept as is.
        assertEquals("INSTANCE_ID_RESET", failure(bundle("error", "RST")))
        assertEquals("TOO_MANY_REGISTRATIONS", failure(bundle("error", "TOO_MANY_REGISTRATIONS")))
        assertEquals("SERVICE_NOT_AVAILABLE", failure(null))
    }

    @Test
    fun notificationDelegateRunnerSetsUpProxyNotificationsOrRunsItsFunction() {
        val context = RuntimeEnvironment.getApplication()
        // Selector 0 writes the initialized flag into the messaging preferences and makes Play
        // services the app's notification delegate; the next two lines check both.
        NotificationDelegateRunner(0, FirebaseMessaging.getInstance()).run()
        assertTrue(context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false))
        assertEquals("com.google.android.gms", context.getSystemService(NotificationManager::class.java)!!.notificationDelegate)
        var ran = false
        // Selector 1 only calls the function it is given.
        NotificationDelegateRunner(1, { ran = true }).run()
        assertTrue(ran)
    }

    @Test
    fun configValidatorEncodesTheMessage() {
        val nested = ProtoMessage(mapOf(1 to true))
        val bytes = ConfigValidator(0).apply(ProtoMessage(mapOf(2 to "hi", 1 to 150L, 3 to nested)))
        assertArrayEquals(byteArrayOf(8, 0x96.toByte(), 1, 18, 2, 104, 105, 26, 2, 8, 1), bytes)
        // A field with no wire form stops the encoder: what was written before it is returned.
        assertArrayEquals(byteArrayOf(8, 1), ConfigValidator(0).apply(ProtoMessage(mapOf(1 to 1, 2 to Any()))))
    }

    @Test
    fun configValidatorRules() {
        // The number passed to ConfigValidator picks the rule, so the same kind of value can pass
        // under one number and fail under another.
        assertTrue(ConfigValidator(6).isValid(1.0))
        assertFalse(ConfigValidator(6).isValid(Double.NaN))
        assertFalse(ConfigValidator(9).isValid(100L))
        assertTrue(ConfigValidator(28).isValid(-0.0))
        assertFalse(ConfigValidator(4).isValid(-1L))
        assertFalse(ConfigValidator(0).isValid(""))
        assertFalse(ConfigValidator(0).isValid(emptyList()))
    }
}
