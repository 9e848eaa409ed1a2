package graphics

import androidx.core.graphics.ColorUtils

/** Colour arithmetic, handed on to androidx.core's ColorUtils. */
object ColorMath {
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    @JvmStatic
    fun composite(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
