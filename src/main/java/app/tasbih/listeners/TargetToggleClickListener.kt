/*
 * Toggles the tasbih target between 33 and 99, resizing the seek bar and redrawing the progress
 * label and the target icon.
 */
package app.tasbih.listeners

import android.view.View
import com.meldero.R
import com.meldero.tasbih.ui.TasbihFragment
import databinding.TasbihBinding

class TargetToggleClickListener(
    private val fragment: TasbihFragment,
    private val binding: TasbihBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val progressText = binding.tvCounter
        val targetImg = binding.btnSetMaxSeekBar
        val progressBar = binding.seekBar
        // Any maxProgress other than 33 is treated as the 99 case and switches back to 33.
        if (fragment.maxProgress == 33) {
            fragment.maxProgress = 99
            if (fragment.progress > 99) fragment.progress = fragment.progress % 99
            progressBar.max = fragment.maxProgress
                .toFloat()
            progressText.text =
                fragment.progress.toString() + "/" + fragment.maxProgress
            targetImg.setImageResource(R.drawable.ic_99)
        } else {
            fragment.maxProgress = 33
            progressBar.max = fragment.maxProgress
                .toFloat()
            targetImg.setImageResource(R.drawable.ic_33)
            // Progress above the new target wraps by modulo. For example, progress 40 becomes 40 %
            // 33 = 7, so the bar, the label and the button text all show 7 and 7/33.
            if (fragment.progress > 33) fragment.progress = fragment.progress % fragment.maxProgress
            progressText.text =
                fragment.progress.toString() + "/" + fragment.maxProgress
            progressBar.progress = fragment.progress
                .toFloat()
            binding.tvCounterBtn.text = fragment.progress.toString()
        }
    }
}
