package databinding

import androidx.appcompat.widget.Toolbar
import com.google.android.gms.internal.ads.g90

/** The views of app_bar_main: the included content layout and the toolbar. */
class AppBarMainBinding(@JvmField val content: g90, @JvmField val toolbar: Toolbar)
