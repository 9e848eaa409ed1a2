package listeners

import adcore.AdLoadFailure
import android.util.Log
import com.meldero.activities.MainActivity
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener

/** The Yandex native ad's load listener: the loaded ad waits in yandexNativeAd for the exit dialog. */
class PreviousClickListener(private val activity: MainActivity) : NativeAdLoadListener {

    override fun onAdLoaded(nativeAd: NativeAd) {
        activity.yandexNativeAd = nativeAd
    }

    override fun onAdFailedToLoad(error: AdLoadFailure) {
        Log.d("PreviousClickListener", "Native ad failed to load: ${error.message}")
    }
}
