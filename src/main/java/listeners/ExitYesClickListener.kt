package listeners

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * "Yes" of the first exit dialog: remembers in "EXIT"/"TOKEN_EXIT" that the user went to rate the
 * app, so later exits ask plainly, and opens the app's store page (the web page without a store).
 */
class ExitYesClickListener(private val dialog: Dialog, private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.getSharedPreferences("EXIT", Context.MODE_PRIVATE)
            .edit().putBoolean("TOKEN_EXIT", true).apply()
        val app = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$app")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$app"))
            )
        }
    }
}
