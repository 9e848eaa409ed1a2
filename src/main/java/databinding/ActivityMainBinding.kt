package databinding

import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

/**
 * The binding of activity_main: root is the root DrawerLayout, appBarMain the app_bar_main binding,
 * drawerLayout the DrawerLayout again and navView the NavigationView.
 */
class ActivityMainBinding(
    @JvmField val root: DrawerLayout,
    @JvmField val appBarMain: AppBarMainBinding,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val navView: NavigationView
)
