/*
 * Cycles the feedback mode from volumeUp to vibrate to volumeOff and back to volumeUp on each tap,
 * then shows the matching icon. Any other value falls through to volumeUp.
 */
package app.tasbih.listeners

import android.view.View
import com.meldero.R
import com.meldero.tasbih.ui.TasbihFragment
import databinding.TasbihBinding

class VolumeToggleClickListener(
    private val fragment: TasbihFragment,
    private val binding: TasbihBinding,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.sound == "volumeUp") {
            fragment.sound = "vibrate"
            // Vibrates once so the switch into vibrate mode can be felt right away.
            fragment.vibrate()
        } else if (fragment.sound == "vibrate") {
            fragment.sound = "volumeOff"
        } else {
            fragment.sound = "volumeUp"
        }
        binding.btnSound.setImageResource(
            if (fragment.sound == "volumeUp") R.drawable.ic_volume_up
            else if(fragment.sound == "vibrate") R.drawable.ic_vibration else R.drawable.ic_volume_off
        )
    }
}
