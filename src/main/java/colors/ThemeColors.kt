package colors

import android.content.Context
import com.google.android.material.color.MaterialColors

/** Theme colour helpers, handed on to Material's. */
object ThemeColors {
    @JvmStatic
    fun resolveColor(context: Context, attr: Int, defaultValue: Int): Int =
        MaterialColors.getColor(context, attr, defaultValue)

    /** Lays overlayColor over backgroundColor at overlayAlpha (0..1) of its own alpha. */
    @JvmStatic
    fun blend(overlayAlpha: Float, backgroundColor: Int, overlayColor: Int): Int =
        MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha)
}
