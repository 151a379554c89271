package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The current material3 ColorScheme's roles (MaterialTheme.colorScheme) as the toolbar keys read them. */
object ThemeUtils {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colorScheme(composer: Composer): ColorValue =
        ColorValue(composer.consume(MaterialLocals.COLOR_SCHEME), Color.Unspecified.value.toLong())

    /** The toolbar's End key's icon (ExtraKeys.ItemKey; no path data in the first commit: a placeholder). */
    @JvmStatic
    fun endIcon(): ImageVector = ExtraKeysIcons.placeholder("End")
}
