// Stand-in (stubs/): the AdMob SDK's log helpers.
package com.google.android.gms.internal.ads

import android.util.Log

object AdsLog {
    @JvmStatic fun w(message: String, e: Throwable?) {
        Log.w("Ads", message, e)
    }

    @JvmStatic fun e(message: String, e: Throwable?) {
        Log.e("Ads", message, e)
    }
}
