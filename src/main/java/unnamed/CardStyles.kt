package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color

/**
 * material3's CardDefaults.cardColors under the name the callers use: the container colour given, the
 * content colour given or (mask bit 1) the scheme's content colour for that container.
 */
object CardStyles {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colors(container: Long, content: Long, composer: Composer, defaults: Int): CardPalette {
        val background = Color(container.toULong())
        val foreground = if (defaults and 2 != 0) {
            composer.consume(MaterialLocals.COLOR_SCHEME).contentColorFor(background)
        } else {
            Color(content.toULong())
        }
        return CardPalette(CardColors(background, foreground, background.copy(alpha = 0.38f), foreground.copy(alpha = 0.38f)))
    }
}
