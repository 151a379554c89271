package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color

/** The current material3 ColorScheme's roles (MaterialTheme.colorScheme) as the toolbar keys read them. */
object ThemeUtils {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colorScheme(composer: Composer): ColorValue =
        ColorValue(composer.consume(MaterialLocals.COLOR_SCHEME), Color.Unspecified.value.toLong())
}
