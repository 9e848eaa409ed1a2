// Stand-in (stubs/): the AdMob SDK's banner view.
package com.google.android.gms.ads

import adcore.AdEventListener
import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var size: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdEventListener? = null

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    /** Requests a banner; no ad source is here, so only a caller handing adListener an ad answers it. */
    fun loadAd(request: AdRequest) {
    }
}
