// Stand-in (stubs/): the Firebase Messaging SDK's entry point. No messaging service runs here.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor(@JvmField val d: Context) {
    /** The registration token: fails, as no messaging service is reachable to issue one. */
    val token: Task<String>
        get() = Task<String>().apply { complete(null, IOException("SERVICE_NOT_AVAILABLE")) }

    /** Subscribes the app to topic; completes successfully. */
    fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forResult(null)

    companion object {
        /** The instance for the running application, found as the process holds it. */
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        )
    }
}
