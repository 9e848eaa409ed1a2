package com.meldero.open_ads

import android.util.Log

/** Told when the app-open ad shown on coming to the foreground is over; the app simply goes on. */
class ForegroundAdListener : MyApplication.AdDismissListener {

    override fun onDismissed() {
        Log.d("MyApplication", "App open ad is over.")
    }
}
