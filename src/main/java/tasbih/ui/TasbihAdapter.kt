/*
 * Shows Tasbih rows in a RecyclerView, each with a 1-based number, name, count and delete icon.
 * Both getItemCount and onBindViewHolder read the items list. The delete icon opens
 * ShowDeleteDialogListener, which reaches the view model through this adapter.
 */
package tasbih.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldero.R
import com.meldero.tasbih.database.TasbihViewModel
import com.meldero.tasbih.model.Tasbih

class TasbihAdapter(val viewModel: TasbihViewModel, val context: Context?) : RecyclerView.Adapter<TasbihAdapter.ViewHolder>() {
    /**
     * The list starts empty, so the RecyclerView shows zero rows until items is assigned.
     */
    var items = emptyList<Tasbih>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The number comes from the list position, not the item, so position 0 shows as "1.".
        holder.itemView.findViewById<TextView>(R.id.id).text = "${position + 1}."
        holder.itemView.findViewById<TextView>(R.id.name).text = item.name
        holder.itemView.findViewById<TextView>(R.id.count).text = item.count.toString()
        holder.itemView.findViewById<ImageView>(R.id.delete).apply {
            setOnClickListener(ShowDeleteDialogListener(this@TasbihAdapter, item))
        }
        // The first three rows get no delete button
        when (position) {
            // Both branches set visibility because holders are recycled. Without the else branch,
            // a holder that last showed row 1 would keep its icon hidden at row 10.
            0, 1, 2 -> holder.itemView.findViewById<ImageView>(R.id.delete).visibility = View.INVISIBLE
            else -> holder.itemView.findViewById<ImageView>(R.id.delete).visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.custom_row, parent, false)
    )

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
