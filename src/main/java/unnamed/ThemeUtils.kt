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

    /** Kotlin's `start until end` over the toolbar's IntRange: start..end-1, empty when end is Int.MIN_VALUE. */
    @JvmStatic
    fun until(start: Int, end: Int): ConnectionScreenKt.IntRange =
        if (end <= Int.MIN_VALUE) ConnectionScreenKt.IntRange(1, 0, 1) else ConnectionScreenKt.IntRange(start, end - 1, 1)
}
