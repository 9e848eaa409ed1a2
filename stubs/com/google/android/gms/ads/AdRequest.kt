// Stand-in (stubs/): the AdMob SDK's ad request, made from its Builder.
package com.google.android.gms.ads

class AdRequest(@JvmField val builder: Builder) {
    class Builder
}
