/*
 * Asks for confirmation, then clears the current tasbih's count and progress, updates the counter
 * views and saves the cleared state in the background. It reuses the delete_dialog layout,
 * swapping in reset text and a clear label on its confirm button, so the same layout asks a
 * different question. Cancelling only closes the dialog and changes nothing.
 */
package app.tasbih.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.meldero.R
import com.meldero.tasbih.model.Tasbih
import com.meldero.tasbih.ui.TasbihFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import databinding.TasbihBinding
import jobs.SaveTasbihCoroutine
import kotlinx.coroutines.Dispatchers

class ResetDialogClickListener(
    private val fragment: TasbihFragment,
    private val binding: TasbihBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val resetDialog = Dialog(fragment.requireContext())
        resetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (resetDialog.window != null) {
            resetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        resetDialog.setContentView(R.layout.delete_dialog)
        val tvInfo = resetDialog.findViewById<TextView>(R.id.tvWait)
        tvInfo.text = fragment.getString(R.string.str_info_remove_tasbih_count)
        val btnYes = resetDialog.findViewById<TextView>(R.id.btnDelete)
        btnYes.text = fragment.getString(R.string.clear)
        resetDialog.findViewById<View>(R.id.btnDelete)
            .setOnClickListener {
                // Clearing sets count and progress to zero and refreshes the seek bar, progress
                // labels and total before saving.
                resetDialog.dismiss()
                fragment.count = 0
                fragment.progress = 0
                // The seek bar takes a Float, so the Int progress is converted. After a reset the
                // bar shows 0 and tvCounter reads, for example, "0/33" with a 33 target.
                binding.seekBar.progress = fragment.progress
                    .toFloat()
                binding.tvCounter.text = fragment.progress.toString() + "/" + fragment.maxProgress
                binding.tvCounterBtn.text = fragment.progress.toString()
                binding.tvCountPosition.text = fragment.count.toString()

                // The saved record uses the fragment's current tasbihId and takes its name from
                // the on-screen title. It carries 0L in the second slot alongside the cleared
                // count.
                val tasbihId = fragment.tasbihId
                val tasbihName = fragment.binding!!.tvNameTasbihKirilli.text.toString()
                val tasbih = Tasbih(tasbihId, 0L, tasbihName)

                // Stores the cleared count through the view model
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveTasbihCoroutine(viewModel, tasbih))
            }
        resetDialog.findViewById<View>(R.id.btnCancele)
            .setOnClickListener { resetDialog.dismiss() }
        resetDialog.show()
    }
}
