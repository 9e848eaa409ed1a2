/*
 * Handles one tap on the counter. It gives sound or vibration feedback, increases both the running
 * count and the cycle progress, and refreshes the counter views.
 */
package app.tasbih.listeners

import android.view.View
import com.meldero.tasbih.ui.TasbihFragment
import databinding.TasbihBinding

class TasbihCountClickListener(
    private val fragment: TasbihFragment,
    private val binding: TasbihBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.sound == "volumeUp") {
            fragment.mediaPlayer!!.start()
        } else if (fragment.sound == "vibrate") {
            fragment.vibrate()
        }
        // A full cycle restarts before counting, so with a target of 33 a tap at progress 33 gives
        // progress 1, not 34.
        if (fragment.progress == fragment.maxProgress) fragment.progress = 0
        fragment.count = fragment.count + 1
        fragment.progress = fragment.progress + 1
        binding.seekBar.progress = fragment.progress
            .toFloat()
        binding.tvCountPosition.text = fragment.count.toString()
        binding.tvCounter.text = fragment.progress.toString() + "/" + fragment.maxProgress
        binding.tvCounterBtn.text = fragment.progress.toString()
        // Reaching the bar's max also triggers a vibration unless sound is set to volumeOff.
        if (fragment.progress >= binding.seekBar.max && fragment.sound != "volumeOff") {
            fragment.vibrate()
        }
    }
}
