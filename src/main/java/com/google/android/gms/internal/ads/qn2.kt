package com.google.android.gms.internal.ads

import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import databinding.AppBarMainBinding

/**
 * The binding of activity_main: a is the root DrawerLayout, b the app_bar_main binding, c the
 * DrawerLayout again and d the NavigationView.
 */
class qn2(
    @JvmField val a: DrawerLayout,
    @JvmField val b: AppBarMainBinding,
    @JvmField val c: DrawerLayout,
    @JvmField val d: NavigationView
)
