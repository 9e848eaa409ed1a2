// Stand-in (stubs/): the Yandex Mobile Ads SDK's native ad, holding its text assets by name
// (title, body, call_to_action, age, domain, price, review_count, sponsored, warning).
package com.yandex.mobile.ads.nativeads

class NativeAd(private val assets: Map<String, String>) {
    /** Shows each asset in the view the binder names for it; an asset without a view fails. */
    fun bindNativeAd(binder: NativeAdViewBinder) {
        for ((name, text) in assets) {
            val view = binder.texts[name] ?: throw NativeAdException("No view bound for asset $name")
            view.text = text
        }
        binder.nativeAdView.ad = this
    }
}
