package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle

/**
 * The app theme's roles as the connection-status screen reads them, from material3's current
 * Typography and ColorScheme: a screen title (headlineSmall), body text (bodyMedium) and a caption
 * (bodySmall); an error colour (error), muted text (onSurfaceVariant), a hint card's background
 * (secondaryContainer) and a detail card's background (surfaceVariant), as packed Longs.
 */
object ThemeKt {
    class ThemeTypography(typography: Typography) {
        @JvmField val headline: TextStyle = typography.headlineSmall
        @JvmField val body: TextStyle = typography.bodyMedium
        @JvmField val caption: TextStyle = typography.bodySmall
    }

    class ThemeColors(scheme: ColorScheme) {
        @JvmField val errorColor: Long = scheme.error.value.toLong()
        @JvmField val secondaryText: Long = scheme.onSurfaceVariant.value.toLong()
        @JvmField val hintBackground: Long = scheme.secondaryContainer.value.toLong()
        @JvmField val detailBackground: Long = scheme.surfaceVariant.value.toLong()
    }

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): ThemeTypography = ThemeTypography(composer.consume(MaterialLocals.TYPOGRAPHY))

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colorScheme(composer: Composer): ThemeColors = ThemeColors(composer.consume(MaterialLocals.COLOR_SCHEME))
}
