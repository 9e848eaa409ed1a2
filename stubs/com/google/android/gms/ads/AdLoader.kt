// Stand-in (stubs/): the AdMob SDK's ad loader; core is its loader core.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.internal.ads.AdLoaderCore

class AdLoader(context: Context, @JvmField val core: AdLoaderCore) {
    /** Starts loading an ad for [request]. */
    fun loadAd(request: AdRequest) = core.loadAd(request)
}
