package callbacks

import android.view.View
import com.meldero.tasbih.ui.TasbihFragment

/** The counter's toolbar navigation: goes back as the Back key does. */
class ToolbarNavigationListener(private val fragment: TasbihFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
