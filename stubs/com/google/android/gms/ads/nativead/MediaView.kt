// Stand-in (stubs/): the AdMob SDK's media view, showing the ad's media image.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import l3.b_2

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var mediaContent: b_2.a_2? = null
        set(value) {
            field = value
            background = value?.b
        }
}
