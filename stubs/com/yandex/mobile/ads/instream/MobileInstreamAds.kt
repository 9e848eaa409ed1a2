// Stand-in (stubs/): the Yandex Mobile Ads SDK's instream-ad settings.
package com.yandex.mobile.ads.instream

object MobileInstreamAds {
    var preloading = false
        private set

    fun setAdGroupPreloading(enabled: Boolean) {
        preloading = enabled
    }
}
