package listeners

import android.app.Dialog
import android.view.View

/** "No" of the later exit dialog: stays in the app. */
class TokenExitNoClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
