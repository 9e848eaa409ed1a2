// Stand-in (stubs/): the AdMob SDK's link from an ad loader to the app's native-ad listener.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener

class NativeAdListenerLink(@JvmField val listener: OnNativeAdLoadedListener? = null)
