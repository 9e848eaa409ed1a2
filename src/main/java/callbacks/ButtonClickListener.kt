package callbacks

import android.view.View
import com.meldero.tasbih.ui.ListFragment
import com.meldero.tasbih.ui.TasbihFragment

/** imgMenu: puts the tasbih list in the counter's place; Back brings the counter again. */
class ButtonClickListener(private val fragment: TasbihFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, ListFragment())
            .addToBackStack(null)
            .commit()
    }
}
