// Stand-in (stubs/): the AdMob SDK's banner view.
package y2

import adcore.AdEventListener
import android.content.Context
import android.widget.FrameLayout

class g_2(context: Context) : FrameLayout(context) {
    private var size: f_2? = null
    var adUnitId: String? = null
    var adListener: AdEventListener? = null

    fun setAdSize(size: f_2) {
        this.size = size
    }

    /** Requests a banner; no ad source is here, so only a caller handing adListener an ad answers it. */
    fun a(request: com.google.android.gms.ads.AdRequest) {
    }
}
