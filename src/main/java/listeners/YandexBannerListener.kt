/*
 * Reacts to the Yandex banner's load. On success it makes the banner's container visible through
 * MainActivity's binding; on failure it only logs, so the container keeps the visibility it had.
 */
package listeners

import adcore.AdLoadFailure
import android.util.Log
import android.view.View
import com.meldero.activities.MainActivity
import com.yandex.mobile.ads.banner.BannerAdEventListener

/** The Yandex banner's listener: a loaded banner shows its container, frameLayout. */
class YandexBannerListener(private val activity: MainActivity) : BannerAdEventListener {

    override fun onAdLoaded() {
        activity.binding.appBarMain.content.frameLayout.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: AdLoadFailure) {
        Log.d("YandexBannerListener", "Banner failed to load: ${error.message}")
    }
}
