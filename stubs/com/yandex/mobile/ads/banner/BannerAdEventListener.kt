// Stand-in (stubs/): the Yandex Mobile Ads SDK's listener of a banner's load.
package com.yandex.mobile.ads.banner

import adcore.AdLoadFailure

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdLoadFailure)
}
