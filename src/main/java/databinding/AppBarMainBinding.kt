package databinding

import androidx.appcompat.widget.Toolbar

/** The views of app_bar_main: the included content layout and the toolbar. */
class AppBarMainBinding(@JvmField val content: ContentBinding, @JvmField val toolbar: Toolbar)
