package ads

import android.content.Context
import android.util.Log
import com.yandex.mobile.ads.common.InitializationListener

/** Told when the Yandex Mobile Ads SDK has finished starting for [context]. */
class AdsInitializationListener(private val context: Context) : InitializationListener {

    override fun onInitializationCompleted() {
        Log.d("AdsInitialization", "Yandex Mobile Ads SDK initialized for ${context.packageName}")
    }
}
