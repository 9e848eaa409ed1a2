/*
 * Tints surface-colored backgrounds to show elevation, using theme attributes read once at
 * construction. The constructor resolves whether overlays are enabled, the overlay and accent
 * colors, the surface color and the screen density. compositeOverlay then blends the overlay color
 * over a matching background by an amount that grows with elevation, may add a faint accent layer,
 * and restores the caller's alpha.
 */
package app.theme.overlay;

import android.content.Context;
import android.graphics.Color;

import colors.ThemeColors;

import com.meldero.R;

import graphics.ColorMath;

import resources.AttributeResolver;

public final class  ElevationOverlayProvider {

  private static final float FORMULA_MULTIPLIER = 4.5f;
  private static final float FORMULA_OFFSET = 2f;

  /**
   * Alpha for the accent layer: 255 × 0.02 = 5.1, rounded to 5.
   */
  public static final int OVERLAY_OFFSET = Math.round(255 * 0.02f);

  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    boolean elevationOverlayEnabled =
        AttributeResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int elevationOverlayColor =
        ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
    int elevationOverlayAccentColor =
        ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
    float displayDensity = context.getResources().getDisplayMetrics().density;

    this.elevationOverlayEnabled = elevationOverlayEnabled;
    this.elevationOverlayColor = elevationOverlayColor;
    this.elevationOverlayAccentColor = elevationOverlayAccentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  public final int compositeOverlay(int backgroundColor, float elevation) {
    // A background is tinted only if its opaque form equals the surface color, so its own alpha
    // does not affect the match. Any other color is returned unchanged.
    if (elevationOverlayEnabled && ColorMath.withAlpha(backgroundColor, 255) == surfaceColor) {
      // Overlay strength grows logarithmically with elevation in dp, capped at fully opaque.
      float overlayAlphaFraction =
          (displayDensity > 0 && elevation > 0)
              ? Math.min(
                  (FORMULA_MULTIPLIER * (float) Math.log1p(elevation / displayDensity) + FORMULA_OFFSET)
                      / 100f,
                  1f)
              : 0f;
      // Example: elevation 8 at density 2 is 4 dp, and 4.5 × ln(5) + 2 ≈ 9.24, giving about a 9.2%
      // overlay. A zero or negative elevation or density gives 0.
      int backgroundAlpha = Color.alpha(backgroundColor);
      int compositeBackgroundColor =
          ThemeColors.blend(
              overlayAlphaFraction, ColorMath.withAlpha(backgroundColor, 255), elevationOverlayColor);

      // The accent is added only when some overlay applies and an accent color resolved to a
      // non-zero value.
      if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != 0) {
        int accentColor =
            ColorMath.withAlpha(elevationOverlayAccentColor, OVERLAY_OFFSET);
        compositeBackgroundColor = ColorMath.composite(accentColor, compositeBackgroundColor);
      }

      // Restores the input's original alpha on the opaque blended result.
      backgroundColor = ColorMath.withAlpha(compositeBackgroundColor, backgroundAlpha);
    }

    return backgroundColor;
  }
}
