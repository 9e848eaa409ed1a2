// Stand-in (stubs/): the AdMob SDK's ad-loader builder core.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener

class AdLoaderBuilderCore {
    private var listener: OnNativeAdLoadedListener? = null

    /** Sets the listener that gets loaded native ads. */
    fun addNativeAdListener(listener: OnNativeAdLoadedListener) {
        this.listener = listener
    }

    /** Builds the loader core. */
    fun build(): AdLoaderCore = AdLoaderCore(NativeAdListenerLink(listener))
}
