package databinding

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import me.tankery.lib.circularseekbar.CircularSeekBar

/** The views of fragment_tasbih that TasbihFragment and its listeners use. */
class TasbihBinding(
    val root: RelativeLayout,
    val before: ImageView,
    val btnCounter: ImageView,
    val btnRefresh: ImageView,
    val btnSetMaxSeekBar: ImageView,
    val btnSound: ImageView,
    val imgMenu: ImageView,
    val next: ImageView,
    val seekBar: CircularSeekBar,
    val toolbar: Toolbar,
    val tvCountPosition: TextView,
    val tvCounter: TextView,
    val tvCounterBtn: TextView,
    val tvNameTasbihArabi: TextView,
    val tvNameTasbihKirilli: TextView
)
