// Stand-in (stubs/): the Yandex Mobile Ads SDK's listener of a native ad's load.
package com.yandex.mobile.ads.nativeads

import adcore.AdLoadFailure

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdLoadFailure)
}
