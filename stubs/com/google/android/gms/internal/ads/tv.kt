// Stand-in (stubs/): the AdMob SDK's listener of loaded native ads.
package com.google.android.gms.internal.ads

import l3.b_2

fun interface tv {
    fun a(ad: b_2)
}
