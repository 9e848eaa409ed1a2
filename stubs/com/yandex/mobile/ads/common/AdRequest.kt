// Stand-in (stubs/): the Yandex Mobile Ads SDK's ad request, made by its Builder.
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
