package databinding

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager

/**
 * The binding of the content layout: root is its root, frameLayout the frameLayout that holds the
 * banner and idViewPager the ViewPager.
 */
class ContentBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val idViewPager: ViewPager
)
