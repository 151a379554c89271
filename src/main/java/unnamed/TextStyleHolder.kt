package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle

/*
 * What the composables read from material3's text locals under the names the naming tool gave:
 * `TextStyleHolder.of(composer, local)` reads the current Typography (LocalTypography) and a text
 * style (the local's value where it is a TextStyle, else LocalTextStyle): the tool gave both locals
 * the same names, and the fields read tell which one a caller meant. A field named after a Typography role reads
 * that role; the single letters are its roles in declaration order, as material3 1.4.0's Typography
 * declares them (f headlineSmall, g titleLarge, h titleMedium, i titleSmall: a markdown heading's levels
 * 1-4 in that order; j bodyLarge, k bodyMedium, l bodySmall, m labelLarge, n labelMedium); the other
 * names read the role their use makes plain.
 * `style` and `textStyle` are the text style.
 */
open class TextStyleHolder(@JvmField val typography: Typography?, current: TextStyle?) {
    private fun role(get: (Typography) -> TextStyle): TextStyle? = typography?.let(get)

    @JvmField val headlineSmall = role { it.headlineSmall }
    @JvmField val bodyLarge = role { it.bodyLarge }
    @JvmField val bodyMedium = role { it.bodyMedium }
    @JvmField val bodySmall = role { it.bodySmall }
    @JvmField val labelLarge = role { it.labelLarge }
    @JvmField val labelMedium = role { it.labelMedium }
    @JvmField val labelSmall = role { it.labelSmall }
    @JvmField val titleLarge = role { it.titleLarge }
    @JvmField val titleMedium = role { it.titleMedium }
    @JvmField val titleSmall = role { it.titleSmall }

    @JvmField val style: TextStyle? = current ?: bodyLarge
    @JvmField val textStyle: TextStyle? = style
    @JvmField val textColor: TextStyle? = style
    /** The preset menu's read-only field's style (ScreenContent2): the text style. */
    @JvmField val fontFamily: TextStyle? = style

    @JvmField val f = headlineSmall
    @JvmField val g = titleLarge
    @JvmField val h = titleMedium
    @JvmField val i = titleSmall
    @JvmField val j = bodyLarge
    @JvmField val l = bodySmall
    @JvmField val m = labelLarge
    @JvmField val n = labelMedium
    @JvmField val k = bodyMedium
    @JvmField val o = labelSmall

    @JvmField val body = bodyMedium
    @JvmField val bodyStyle = bodyMedium
    @JvmField val contentStyle = bodyMedium
    @JvmField val primaryStyle = bodyMedium
    @JvmField val itemStyle = bodyMedium
    @JvmField val defaultStyle = bodyMedium
    @JvmField val bodySmallStyle = bodySmall
    @JvmField val captionStyle = bodySmall
    @JvmField val smallStyle = bodySmall
    @JvmField val secondaryStyle = bodySmall
    @JvmField val subtitleStyle = bodySmall
    @JvmField val smallText = bodySmall
    @JvmField val hintStyle = bodySmall
    @JvmField val chipStyle = labelLarge
    @JvmField val labelStyle = labelMedium
    @JvmField val label = labelMedium
    @JvmField val countStyle = labelSmall
    @JvmField val titleStyle = titleMedium
    @JvmField val titleMediumStyle = titleMedium
    @JvmField val sectionStyle = titleSmall
    @JvmField val headerStyle = titleLarge
    @JvmField val heading = titleLarge
    @JvmField val headlineStyle = headlineSmall
    @JvmField val inputStyle = bodyLarge
    @JvmField val caption = bodySmall

    companion object {
        @JvmStatic
        fun of(composer: Composer, local: CompositionLocal<*>): TextStyleHolder =
            TextStyleHolder(typographyOf(composer), styleOf(composer, local))

        @OptIn(InternalComposeApi::class)
        internal fun typographyOf(composer: Composer): Typography = composer.consume(MaterialLocals.TYPOGRAPHY)

        @OptIn(InternalComposeApi::class)
        internal fun styleOf(composer: Composer, local: CompositionLocal<*>): TextStyle =
            composer.consume(local) as? TextStyle ?: composer.consume(MaterialLocals.TEXT_STYLE)
    }
}

/** The same styles under the other name the callers cast to. */
class ThemeInfo(typography: Typography?, current: TextStyle?) : TextStyleHolder(typography, current) {
    companion object {
        @JvmStatic
        fun of(composer: Composer, local: CompositionLocal<*>): ThemeInfo =
            ThemeInfo(typographyOf(composer), styleOf(composer, local))
    }
}
