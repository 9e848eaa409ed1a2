/*
 * Opens a confirmation dialog for deleting one Tasbih row. The delete button hands off to
 * ConfirmDeleteListener, and the cancel button only dismisses the dialog.
 */
package tasbih.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.meldero.R
import com.meldero.tasbih.model.Tasbih

class ShowDeleteDialogListener(val adapter: TasbihAdapter, val item: Tasbih) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = Dialog(adapter.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the delete_dialog layout supply its own visible
        // shape instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.delete_dialog)
        // The message warns that deleting also clears the item's history.
        dialog.findViewById<TextView>(R.id.tvWait).text = "Вы уверены, что хотите удалить, это также очистит вашу историю"
        dialog.findViewById<View>(R.id.btnDelete).setOnClickListener(ConfirmDeleteListener(dialog, adapter, item))
        dialog.findViewById<View>(R.id.btnCancele).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
