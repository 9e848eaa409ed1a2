package observers

import androidx.lifecycle.Observer
import com.meldero.tasbih.model.Tasbih
import com.meldero.tasbih.ui.TasbihFragment

/**
 * Hands each new tasbih list to the counter and shows the tasbih at its position. A position left
 * past the end (its tasbih was deleted in the list) moves to the last one.
 */
class TasbihObserver(private val fragment: TasbihFragment) : Observer<List<Tasbih>> {
    override fun onChanged(value: List<Tasbih>) {
        fragment.tasbihList = value
        fragment.listSize = value.size
        if (fragment.listPosition >= value.size) fragment.listPosition = value.size - 1
        fragment.updateTasbih()
    }
}
