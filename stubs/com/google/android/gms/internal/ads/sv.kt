// Stand-in (stubs/): the AdMob SDK's mediation ad response.
package com.google.android.gms.internal.ads

abstract class sv
