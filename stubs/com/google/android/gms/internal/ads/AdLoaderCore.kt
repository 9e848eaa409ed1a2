// Stand-in (stubs/): the AdMob SDK's ad-loader core.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

open class AdLoaderCore(@JvmField val link: NativeAdListenerLink) {
    private var loading = false

    /** Starts a request; no ad source is here, so it stays open until a caller hands in an ad. */
    fun loadAd(request: AdRequest) {
        loading = true
    }

    /** Whether a request is still waiting for its ad. */
    fun isLoading(): Boolean = loading

    /** An ad answers the request: it goes to the app's listener. */
    fun deliver(ad: NativeAd) {
        loading = false
        link.listener?.onNativeAdLoaded(ad)
    }
}
