// Stand-in (stubs/): the AdMob SDK's ad-loader builder core.
package e3

import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener

class g0_2 {
    private var listener: OnNativeAdLoadedListener? = null

    /** Sets the listener that gets loaded native ads. */
    fun I0(listener: OnNativeAdLoadedListener) {
        this.listener = listener
    }

    /** Builds the loader core. */
    fun j(): w2_2 = w2_2(x2_2(listener))
}
