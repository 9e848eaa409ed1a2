// Stand-in (stubs/): the Yandex Mobile Ads SDK's entry point.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    private var loggingEnabled = false

    /** Starts the SDK; nothing is fetched here, so it has started at once. */
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }

    fun enableLogging(enabled: Boolean) {
        loggingEnabled = enabled
    }
}
