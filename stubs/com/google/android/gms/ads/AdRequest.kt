// Stand-in (stubs/): the AdMob SDK's ad request, made by its Builder.
package com.google.android.gms.ads

class AdRequest(@JvmField val builder: Builder) {
    class Builder {
        fun build() = AdRequest(this)
    }
}
