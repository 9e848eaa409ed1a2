package listobservers

import androidx.lifecycle.Observer
import com.meldero.tasbih.model.Tasbih
import tasbih.ui.TasbihAdapter

/** Hands each new tasbih list to the adapter and redraws the rows. */
class TasbihListObserver(private val adapter: TasbihAdapter) : Observer<List<Tasbih>> {
    override fun onChanged(value: List<Tasbih>) {
        adapter.items = value
        adapter.notifyDataSetChanged()
    }
}
