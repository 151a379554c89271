package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** foundation's padding and window-insets padding under the names the guide's search pane calls. */
object PaddingUtils {
    /** The insets a full-screen pane keeps clear of: the safe-drawing insets (system bars, cutouts, the IME). */
    @JvmField val contentInsets: Any = "safeDrawing"

    @JvmStatic fun applyPadding(modifier: Modifier, insets: Any): Modifier = modifier.safeDrawingPadding()

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** PaddingValues with its defaults (all sides 0 dp); the mask is the defaults bit set the call passes. */
    @JvmStatic fun paddingValues(mask: Int): PaddingSpec = Padding4(0.dp, 0.dp, 0.dp, 0.dp)

    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingSpec =
        Padding4(start.dp, top.dp, end.dp, bottom.dp)

    private class Padding4(private val start: Dp, private val top: Dp, private val end: Dp, private val bottom: Dp) : PaddingSpec {
        private val values = PaddingValues(start, top, end, bottom)
        override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = values.calculateLeftPadding(layoutDirection)
        override fun calculateTopPadding(): Dp = values.calculateTopPadding()
        override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = values.calculateRightPadding(layoutDirection)
        override fun calculateBottomPadding(): Dp = values.calculateBottomPadding()
    }
}

/** The theme's colour scheme local read as the app's Palette, as the guide's pane reads it. */
object ColorPalettes {
    @JvmField val localPalette: CompositionKey = ColorKey.KEY
}

/** material3's typography local, as the guide's pane reads its body style. */
object Typographies {
    @JvmField val localTypography = MaterialLocals.TYPOGRAPHY
}

/** A query as the guide search compares it: surrounding whitespace dropped. */
object QueryNormalizer {
    @JvmStatic fun normalize(query: String, original: CharSequence): String = original.trim().toString()
}

/** String.replace(Char, Char), as the guide search flattens a page's lines. */
object StringReplacements {
    @JvmStatic fun replace(text: String, old: Char, new: Char): String = text.replace(old, new)
}
