// Stand-in (stubs/): the AdMob SDK's mediated native ad.
package com.google.android.gms.internal.ads

abstract class rv
