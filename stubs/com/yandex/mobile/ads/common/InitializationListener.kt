// Stand-in (stubs/): the Yandex Mobile Ads SDK's listener of its start.
package com.yandex.mobile.ads.common

fun interface InitializationListener {
    fun onInitializationCompleted()
}
