// Stand-in (stubs/): the AdMob SDK's entry point, here only its start.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    private var initialized = false

    /** Starts the SDK; nothing is fetched here, so it has started at once. */
    @JvmStatic fun initialize(context: Context) {
        initialized = true
    }
}
