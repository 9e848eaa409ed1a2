// Stand-in (stubs/): the AdMob SDK's ad loader; c is its loader core.
package y2

import android.content.Context
import e3.w2_2

class d_2(context: Context, @JvmField val c: w2_2) {
    /** Starts loading an ad for [request]. */
    fun a(request: com.google.android.gms.ads.AdRequest) = c.a(request)
}
