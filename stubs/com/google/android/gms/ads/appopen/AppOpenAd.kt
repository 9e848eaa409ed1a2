// Stand-in (stubs/): the AdMob SDK's app-open ad.
package com.google.android.gms.ads.appopen

import adcore.AdLoadFailure
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

open class AppOpenAd {
    /** The full-screen callback: told when the ad shows, fails to show or is dismissed. */
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Shows the ad over [activity]. */
    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
    }

    /** Told when a requested app-open ad has loaded or failed to. */
    abstract class AppOpenAdLoadCallback {
        abstract fun onAdLoaded(ad: AppOpenAd)
        abstract fun onAdFailedToLoad(error: AdLoadFailure)
    }

    companion object {
        /** Requests waiting for an ad: no ad source is here, so a caller may answer them. */
        @JvmField val pending = ArrayList<AppOpenAdLoadCallback>()

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            pending.add(callback)
        }
    }
}
