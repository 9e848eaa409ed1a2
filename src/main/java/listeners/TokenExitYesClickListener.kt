package listeners

import android.app.Activity
import android.app.Dialog
import android.view.View

/** "Yes" of the later exit dialog: leaves the app. */
class TokenExitYesClickListener(private val dialog: Dialog, private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.finish()
    }
}
