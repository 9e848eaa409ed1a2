// Stand-in (stubs/): the Firebase Messaging SDK's entry point. No messaging service runs here.
package com.google.firebase.messaging

import android.content.Context
import y4.Task
import y4.k_2
import java.io.IOException

class FirebaseMessaging private constructor(@JvmField val d: Context) {
    /** The registration token: fails, as no messaging service is reachable to issue one. */
    val token: Task<String>
        get() = Task<String>().apply { complete(null, IOException("SERVICE_NOT_AVAILABLE")) }

    /** Subscribes the app to topic; completes successfully. */
    fun subscribeToTopic(topic: String): Task<Void?> = k_2.e(null)

    companion object {
        /** The instance for the running application, found as the process holds it. */
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        )
    }
}
