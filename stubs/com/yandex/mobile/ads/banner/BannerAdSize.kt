// Stand-in (stubs/): the Yandex Mobile Ads SDK's banner size in dp.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(private val width: Int, private val height: Int) {
    companion object {
        fun fixedSize(context: Context, width: Int, height: Int) = BannerAdSize(width, height)
    }
}
