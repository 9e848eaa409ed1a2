// Stand-in (stubs/): the AdMob SDK's app-open ad.
package a3

import adcore.AdLoadFailure
import android.app.Activity
import android.content.Context
import androidx.activity.result.b_2
import y2.e_2

open class a_2 {
    /** The full-screen callback set with c(): told when the ad shows, fails to show or is dismissed. */
    var callback: b_2? = null
        private set

    fun c(callback: b_2) {
        this.callback = callback
    }

    /** Shows the ad over [activity]. */
    fun d(activity: Activity) {
        callback?.R()
    }

    /** Told when a requested app-open ad has loaded or failed to. */
    abstract class AppOpenAdLoadCallback {
        abstract fun onAdLoaded(ad: a_2)
        abstract fun onAdFailedToLoad(error: AdLoadFailure)
    }

    companion object {
        /** Requests waiting for an ad: no ad source is here, so a caller may answer them. */
        @JvmField val pending = ArrayList<AppOpenAdLoadCallback>()

        @JvmStatic
        fun b(context: Context, adUnitId: String, request: e_2, callback: AppOpenAdLoadCallback) {
            pending.add(callback)
        }
    }
}
