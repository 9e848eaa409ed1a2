package com.meldero.open_ads

import adcore.AdFailure
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback of a shown app-open ad. Once it is dismissed or could not be shown, the ad
 * is used up: it is cleared, the listener is told and the next ad is loaded.
 */
class AppOpenAdContentCallback(
    private val manager: MyApplication.AppOpenAdManager,
    private val listener: MyApplication.AdDismissListener,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("MyApplication", "App open ad dismissed.")
        done()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdFailure) {
        Log.d("MyApplication", "App open ad failed to show: ${adError.message}")
        done()
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("MyApplication", "App open ad showed fullscreen content.")
    }

    private fun done() {
        manager.appOpenAd = null
        manager.isShowing = false
        listener.onDismissed()
        manager.loadAd(activity)
    }
}
