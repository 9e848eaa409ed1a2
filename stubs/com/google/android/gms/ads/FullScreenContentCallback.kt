// Stand-in (stubs/): the AdMob SDK's callback of a full-screen ad's content.
package com.google.android.gms.ads

import adcore.AdFailure

abstract class FullScreenContentCallback {
    /** The full-screen ad was dismissed. */
    open fun onAdDismissedFullScreenContent() {}

    /** The full-screen ad failed to show. */
    open fun onAdFailedToShowFullScreenContent(adError: AdFailure) {}

    /** The full-screen ad showed its content. */
    open fun onAdShowedFullScreenContent() {}
}
