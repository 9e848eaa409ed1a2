package callbacks

import android.view.View
import com.meldero.tasbih.ui.ListFragment

/** The list's toolbar navigation: returns to the counter. */
class ListNavigationListener(private val fragment: ListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.parentFragmentManager.popBackStack()
    }
}
