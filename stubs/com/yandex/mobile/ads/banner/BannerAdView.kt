// Stand-in (stubs/): the Yandex Mobile Ads SDK's banner view.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest

class BannerAdView(context: Context) : FrameLayout(context) {
    private var unitId: String? = null
    private var size: BannerAdSize? = null
    var eventListener: BannerAdEventListener? = null
        private set

    fun setAdUnitId(id: String) {
        unitId = id
    }

    fun setAdSize(size: BannerAdSize) {
        this.size = size
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener) {
        eventListener = listener
    }

    /** Requests a banner; no ad source is here, so only a caller telling the listener answers it. */
    fun loadAd(request: AdRequest) {
    }
}
