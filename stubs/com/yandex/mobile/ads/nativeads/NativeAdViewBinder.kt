// Stand-in (stubs/): the Yandex Mobile Ads SDK's map from a native ad's assets to the views of its view.
package com.yandex.mobile.ads.nativeads

import android.view.View
import android.widget.TextView

class NativeAdViewBinder private constructor(builder: Builder) {
    val nativeAdView = builder.nativeAdView
    val texts: Map<String, TextView?> = builder.texts.toMap()

    class Builder(val nativeAdView: NativeAdView) {
        internal val texts = HashMap<String, TextView?>()

        // The stand-in's ads have text assets only: image, media and rating views get nothing.
        fun setAgeView(view: TextView?) = apply { texts["age"] = view }
        fun setBodyView(view: TextView?) = apply { texts["body"] = view }
        fun setCallToActionView(view: TextView?) = apply { texts["call_to_action"] = view }
        fun setDomainView(view: TextView?) = apply { texts["domain"] = view }
        fun setFaviconView(view: View?) = this
        fun setFeedbackView(view: View?) = this
        fun setIconView(view: View?) = this
        fun setMediaView(view: View?) = this
        fun setPriceView(view: TextView?) = apply { texts["price"] = view }
        fun setRatingView(view: View?) = this
        fun setReviewCountView(view: TextView?) = apply { texts["review_count"] = view }
        fun setSponsoredView(view: TextView?) = apply { texts["sponsored"] = view }
        fun setTitleView(view: TextView?) = apply { texts["title"] = view }
        fun setWarningView(view: TextView?) = apply { texts["warning"] = view }
        fun build() = NativeAdViewBinder(this)
    }
}
