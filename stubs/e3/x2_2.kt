// Stand-in (stubs/): the AdMob SDK's link from an ad loader to the app's native-ad listener.
package e3

import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener

class x2_2(@JvmField val listener: OnNativeAdLoadedListener? = null)
