// Stand-in (stubs/): the AdMob SDK's native-ad request options (the defaults).
package com.google.android.gms.internal.ads

class ys
