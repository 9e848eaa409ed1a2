// Stand-in (stubs/): the AdMob SDK's load callback of an interstitial ad.
package interstitial

import adcore.AdLoadFailure

abstract class InterstitialLoadCallback {
    /** [ad] is the loaded Interstitial. */
    abstract fun onLoaded(ad: Any)

    abstract fun onLoadFailed(loadAdError: AdLoadFailure)
}
