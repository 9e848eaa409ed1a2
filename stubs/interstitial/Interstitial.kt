// Stand-in (stubs/): the AdMob SDK's interstitial (full-screen) ad.
package interstitial

import android.app.Activity
import android.content.Context
import androidx.activity.result.b_2
import y2.e_2

class Interstitial {
    private var fullScreenCallback: b_2? = null

    fun setFullScreenCallback(callback: b_2?) {
        fullScreenCallback = callback
    }

    /** Shows the ad over [activity]; it stays until the user closes it ([dismiss]). */
    fun show(activity: Activity) {
        fullScreenCallback?.R()
    }

    /** The user closed the ad. */
    fun dismiss() {
        fullScreenCallback?.N()
    }

    companion object {
        /** Load requests still waiting for an ad; this stand-in fetches none of its own. */
        @JvmField
        val pending = mutableListOf<InterstitialLoadCallback>()

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: e_2, callback: InterstitialLoadCallback) {
            pending.add(callback)
        }
    }
}
