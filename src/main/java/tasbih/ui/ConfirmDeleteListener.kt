/*
 * Handles the delete dialog's confirm button by closing the dialog, then deleting the item through
 * the adapter's view model.
 */
package tasbih.ui

import android.app.Dialog
import android.view.View
import androidx.lifecycle.viewModelScope
import com.meldero.tasbih.model.Tasbih
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ConfirmDeleteListener(val dialog: Dialog, val adapter: TasbihAdapter, val item: Tasbih) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        adapter.viewModel.run {
            // The delete runs on an IO-dispatched coroutine in viewModelScope, so the click
            // handler returns at once and does not wait for it.
            viewModelScope.launch(Dispatchers.IO) { deleteTasbih(item) }
        }
    }
}
