package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * material3's ColorScheme as the composables cast the colour-scheme local's value to it
 * (`((Palette) composer.consume(ColorKey.KEY)).surface`): the scheme's roles packed, as [ColorValue]
 * reads them; its content colour is the scheme's onSurface (the colour on a surface).
 */
class Palette(scheme: ColorScheme?) : ColorValue(scheme, (scheme?.onSurface ?: Color.Unspecified).value.toLong()) {
    @JvmField val surface = surfaceColor

    /** The colour drawn on the page background (the desktop screen's inline panel's content colour). */
    @JvmField val content = onBackground

    companion object {
        /** The colour-scheme local's value under this type (ColorKey.KEY's view of LocalColorScheme). */
        @JvmStatic
        fun of(scheme: Any?): Palette = Palette(scheme as ColorScheme?)
    }
}
