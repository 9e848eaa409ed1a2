/*
 * Opens an untitled dialog with a transparent background, asking for a name. On confirmation it
 * creates a new Tasbih and inserts it off the main thread through the list fragment's view model.
 * The dialog, the name field and the confirm handler exist only inside one onClick call, so
 * nothing is kept between clicks.
 */
package app.tasbih.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.meldero.R
import com.meldero.tasbih.model.Tasbih
import com.meldero.tasbih.ui.ListFragment
import jobs.InsertTasbihBlock
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AddTasbihClickListener(private val fragment: ListFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val addTasbihDialog = Dialog(fragment.requireContext())
        addTasbihDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (addTasbihDialog.window != null) {
            addTasbihDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        addTasbihDialog.setContentView(R.layout.uploaded_dialog)
        val etName = addTasbihDialog.findViewById<EditText>(R.id.etName)
        // Keeps the field's live Editable rather than a String, so the confirm handler reads
        // whatever is typed at the moment of the tap.
        val tasbihName = etName.text
        addTasbihDialog.findViewById<View>(R.id.btnDoneDialogStep5)
            .setOnClickListener {
                // An empty name does nothing and leaves the dialog open for another try.
                if (tasbihName.length > 0) {
                    addTasbihDialog.dismiss()
                    val tasbih = Tasbih(0, 0L, tasbihName.toString())

                    // Stores the new tasbih through the view model
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = InsertTasbihBlock(viewModel, tasbih))
                }
            }
        addTasbihDialog.show()
    }
}
