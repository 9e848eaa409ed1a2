// Stand-in (stubs/): the Yandex Mobile Ads SDK's error of a native ad that could not be bound.
package com.yandex.mobile.ads.nativeads

class NativeAdException(message: String) : Exception(message)
