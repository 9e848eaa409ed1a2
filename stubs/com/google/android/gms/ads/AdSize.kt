// Stand-in (stubs/): the AdMob SDK's ad sizes; BANNER is the standard 320x50 banner.
package com.google.android.gms.ads

class AdSize(private val width: Int, private val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}
