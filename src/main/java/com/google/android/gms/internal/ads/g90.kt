package com.google.android.gms.internal.ads

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager

/**
 * The binding of the content layout: a is its root, d the frameLayout that holds the banner, b
 * the ViewPager and c the number it was made with.
 */
class g90(
    @JvmField val a: RelativeLayout,
    @JvmField val d: FrameLayout,
    @JvmField val b: ViewPager,
    @JvmField val c: Int
)
