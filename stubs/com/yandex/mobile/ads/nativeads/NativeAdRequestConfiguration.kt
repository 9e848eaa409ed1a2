// Stand-in (stubs/): the Yandex Mobile Ads SDK's native-ad request, made by its Builder.
package com.yandex.mobile.ads.nativeads

class NativeAdRequestConfiguration private constructor(private val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = NativeAdRequestConfiguration(adUnitId)
    }
}
