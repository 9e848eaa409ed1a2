package listeners

import android.app.Activity
import android.app.Dialog
import android.view.View

/** "No" of the first exit dialog: leaves without rating. */
class ExitNoClickListener(private val dialog: Dialog, private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.finish()
    }
}
