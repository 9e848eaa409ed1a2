// Stand-in (stubs/): the Yandex Mobile Ads SDK's internal consumer of one value.
package com.yandex.mobile.ads.impl

interface bo {
    fun accept(o: Any?)
}
