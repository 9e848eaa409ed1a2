// Stand-in (stubs/): the AdMob SDK's ad-loader core.
package e3

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

open class w2_2(@JvmField val link: x2_2) {
    private var loading = false

    /** Starts a request; no ad source is here, so it stays open until a caller hands in an ad. */
    fun a(request: AdRequest) {
        loading = true
    }

    /** Whether a request is still waiting for its ad. */
    fun e(): Boolean = loading

    /** An ad answers the request: it goes to the app's listener. */
    fun b(ad: NativeAd) {
        loading = false
        link.listener?.onNativeAdLoaded(ad)
    }
}
