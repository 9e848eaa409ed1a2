// Stand-in (stubs/): the Yandex Mobile Ads SDK's native-ad loader.
package com.yandex.mobile.ads.nativeads

import android.content.Context

class NativeAdLoader(context: Context) {
    var loadListener: NativeAdLoadListener? = null
        private set

    fun setNativeAdLoadListener(listener: NativeAdLoadListener) {
        loadListener = listener
    }

    /** Requests an ad; no ad source is here, so only a caller telling the listener answers it. */
    fun loadAd(configuration: NativeAdRequestConfiguration) {
    }
}
