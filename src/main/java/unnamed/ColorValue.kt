package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color

/*
 * What the composables read from material3's colour locals under the names the naming tool gave:
 * `ColorValue.of(composer, local)` reads the current ColorScheme (LocalColorScheme) and a content colour
 * (the local's value where it is a Color, else LocalContentColor), and hands them out as packed Longs,
 * as the callers read them: the tool gave the scheme's local and the content colour's local the same
 * names, and the fields read tell which one a caller meant.
 * A field named after a ColorScheme role reads that role; the single letters are the scheme's roles
 * in declaration order, as material3 1.4.0's ColorScheme declares them (a primary, h secondaryContainer,
 * o onBackground, q onSurface, r surfaceVariant, s onSurfaceVariant, w error, B outlineVariant: text on
 * the page background, a code block's background, a divider, as the callers use them);
 * the other names read the role their use makes plain (muted text is onSurfaceVariant, an error
 * colour is error, an accent is primary, ...). `value` and `color` are the content colour.
 */
open class ColorValue(@JvmField val scheme: ColorScheme?, content: Long) {
    private fun role(get: (ColorScheme) -> Color): Long =
        scheme?.let { get(it).value.toLong() } ?: Color.Unspecified.value.toLong()

    @JvmField val value: Long = content
    @JvmField val color: Long = content

    @JvmField val primary = role { it.primary }
    @JvmField val onPrimary = role { it.onPrimary }
    @JvmField val primaryContainer = role { it.primaryContainer }
    @JvmField val onPrimaryContainer = role { it.onPrimaryContainer }
    @JvmField val secondary = role { it.secondary }
    @JvmField val secondaryContainer = role { it.secondaryContainer }
    @JvmField val onSecondaryContainer = role { it.onSecondaryContainer }
    @JvmField val tertiary = role { it.tertiary }
    @JvmField val tertiaryContainer = role { it.tertiaryContainer }
    @JvmField val onTertiaryContainer = role { it.onTertiaryContainer }
    @JvmField val background = role { it.background }
    @JvmField val onBackground = role { it.onBackground }
    @JvmField val surfaceVariant = role { it.surfaceVariant }
    @JvmField val onSurface = role { it.onSurface }
    @JvmField val onSurfaceVariant = role { it.onSurfaceVariant }
    @JvmField val outline = role { it.outline }
    @JvmField val outlineVariant = role { it.outlineVariant }
    @JvmField val error = role { it.error }

    @JvmField val a = primary
    @JvmField val h = secondaryContainer
    @JvmField val o = onBackground
    @JvmField val q = onSurface
    @JvmField val r = surfaceVariant
    @JvmField val s = onSurfaceVariant
    @JvmField val w = error
    @JvmField val B = outlineVariant

    @JvmField val accent = primary
    @JvmField val accentColor = primary
    @JvmField val highlight = primary
    @JvmField val link = primary
    @JvmField val primaryColor = primary
    @JvmField val buttonColor = primary
    @JvmField val tint = primary
    @JvmField val infoColor = primary
    @JvmField val gradientStart = primary
    @JvmField val secondaryColor = secondary
    @JvmField val gradientEnd = secondary
    @JvmField val strongHighlight = tertiary
    @JvmField val warningColor = tertiary
    @JvmField val contentColor = onSurface
    @JvmField val textColor = onSurface
    @JvmField val textPrimary = onSurface
    @JvmField val foreground = onSurface
    @JvmField val titleColor = onSurface
    @JvmField val secondaryText = onSurfaceVariant
    @JvmField val secondaryTextColor = onSurfaceVariant
    @JvmField val tertiaryTextColor = onSurfaceVariant
    @JvmField val textSecondary = onSurfaceVariant
    @JvmField val subtitleColor = onSurfaceVariant
    @JvmField val labelColor = onSurfaceVariant
    @JvmField val hintColor = onSurfaceVariant
    @JvmField val muted = onSurfaceVariant
    @JvmField val mutedColor = onSurfaceVariant
    @JvmField val mutedText = onSurfaceVariant
    @JvmField val subtleColor = onSurfaceVariant
    @JvmField val inactiveColor = onSurfaceVariant
    @JvmField val iconColor = onSurfaceVariant
    @JvmField val iconTint = onSurfaceVariant
    @JvmField val disabled = onSurfaceVariant
    @JvmField val neutral = outline
    @JvmField val dividerColor = outlineVariant
    @JvmField val errorColor = error
    @JvmField val errorText = error
    @JvmField val danger = error
    @JvmField val surfaceColor = role { it.surface }
    @JvmField val backgroundColor = background
    @JvmField val containerColor = surfaceVariant
    @JvmField val noteContainer = surfaceVariant
    /** The desktop setup card's failure chip (errorContainer, onErrorContainer) and its failed command's text (error). */
    @JvmField val failureContainer = role { it.errorContainer }
    @JvmField val onFailureContainer = role { it.onErrorContainer }
    @JvmField val failureText = error
    @JvmField val codeBlockBackground = surfaceVariant
    @JvmField val overlayBackground = role { it.inverseSurface }
    @JvmField val overlayText = role { it.inverseOnSurface }
    @JvmField val backdrop = role { it.scrim }

    companion object {
        @JvmStatic
        fun of(composer: Composer, local: CompositionLocal<*>): ColorValue =
            ColorValue(schemeOf(composer), contentOf(composer, local))

        @OptIn(InternalComposeApi::class)
        internal fun schemeOf(composer: Composer): ColorScheme = composer.consume(MaterialLocals.COLOR_SCHEME)

        @OptIn(InternalComposeApi::class)
        internal fun contentOf(composer: Composer, local: CompositionLocal<*>): Long {
            val value = composer.consume(local)
            val color = if (value is Color) value else composer.consume(MaterialLocals.CONTENT_COLOR)
            return color.value.toLong()
        }
    }
}

/** The same colours under the other name the callers cast to. */
class ColorScheme4(scheme: ColorScheme?, content: Long) : ColorValue(scheme, content) {
    companion object {
        /** foundation's Arrangement.Top and Arrangement.Start, which the inlined Column and Row layouts read under this name. */
        @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
        @JvmField val START: Arrangement.Horizontal = Arrangement.Start

        @JvmStatic
        fun of(composer: Composer, local: CompositionLocal<*>): ColorScheme4 =
            ColorScheme4(schemeOf(composer), contentOf(composer, local))

        /** foundation's Arrangement.Center, as the proxy form's route row spaces its items. */
        @JvmField
        val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    }
}
