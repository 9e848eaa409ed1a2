// Stand-in (stubs/): the AdMob SDK's client hub: f is its one instance, b the maker of ad-loader builders.
package e3

import android.content.Context
import com.google.android.gms.internal.ads.ys

class p_2 private constructor() {
    @JvmField val b = a_2()

    class a_2 {
        /** Makes the core of an ad-loader builder for [adUnitId]. */
        fun a(context: Context, adUnitId: String, options: ys): Any = g0_2()
    }

    companion object {
        @JvmField val f = p_2()
    }
}
