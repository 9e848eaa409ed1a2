package com.meldero.open_ads

import adcore.AdLoadFailure
import android.util.Log
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/** Load callback of the app-open ad: keeps the ad and its load time; either way loading is over. */
class AppOpenAdLoadListener(val manager: MyApplication.AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        manager.loadTime = Date().time
        Log.d("MyApplication", "App open ad loaded.")
    }

    override fun onAdFailedToLoad(error: AdLoadFailure) {
        manager.isLoading = false
        Log.d("MyApplication", "App open ad failed to load: ${error.message}")
    }
}
