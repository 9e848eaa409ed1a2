// Stand-in (stubs/): the AdMob SDK's interstitial (full-screen) ad.
package interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class Interstitial {
    private var fullScreenCallback: FullScreenContentCallback? = null

    fun setFullScreenCallback(callback: FullScreenContentCallback?) {
        fullScreenCallback = callback
    }

    /** Shows the ad over [activity]; it stays until the user closes it ([dismiss]). */
    fun show(activity: Activity) {
        fullScreenCallback?.onAdShowedFullScreenContent()
    }

    /** The user closed the ad. */
    fun dismiss() {
        fullScreenCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /** Load requests still waiting for an ad; this stand-in fetches none of its own. */
        @JvmField
        val pending = mutableListOf<InterstitialLoadCallback>()

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialLoadCallback) {
            pending.add(callback)
        }
    }
}
