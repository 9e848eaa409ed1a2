// Stand-in (stubs/): the AdMob SDK's media content of an ad, here only its main image.
package com.google.android.gms.ads

import android.graphics.drawable.Drawable

class MediaContent(val mainImage: Drawable?)
