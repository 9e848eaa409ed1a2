// Stand-in (stubs/): the Yandex Mobile Ads SDK's native ad view.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** The ad bound to this view. */
    internal var ad: NativeAd? = null
}
