// Stand-in (stubs/): the ad SDK's listener of a banner's events.
package adcore

abstract class AdEventListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: AdLoadFailure) {}
}
