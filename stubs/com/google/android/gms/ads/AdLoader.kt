// Stand-in (stubs/): the AdMob SDK's ad loader; c is its loader core.
package com.google.android.gms.ads

import android.content.Context
import e3.w2_2

class AdLoader(context: Context, @JvmField val c: w2_2) {
    /** Starts loading an ad for [request]. */
    fun loadAd(request: AdRequest) = c.a(request)
}
