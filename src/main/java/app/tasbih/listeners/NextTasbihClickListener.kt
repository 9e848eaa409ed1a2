/*
 * Moves the tasbih screen forward one list item. It re-enables the back button and calls
 * saveCurrentTasbih while listPosition still points at the old item.
 */
package app.tasbih.listeners

import android.view.View
import com.meldero.tasbih.ui.TasbihFragment

class NextTasbihClickListener(
    private val fragment: TasbihFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding!!.before.isEnabled = true
        fragment.saveCurrentTasbih()
        fragment.listPosition = fragment.listPosition + 1
        fragment.updateTasbih()
    }
}
