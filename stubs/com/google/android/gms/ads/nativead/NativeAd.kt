// Stand-in (stubs/): the AdMob SDK's native ad, holding the assets it was made with.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

open class NativeAd(
    val headline: String,
    val callToAction: String,
    val body: String? = null,
    val advertiser: String? = null,
    val icon: Image? = null,
    val mediaContent: MediaContent? = null,
    val price: String? = null,
    val starRating: Double? = null,
    val store: String? = null
) {
    /** An image asset. */
    class Image(val drawable: Drawable)

    /** Told of each native ad that an ad loader has loaded. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
