package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** The value of [LocalBrush]: the brush the host authentication form hands its progress bar. */
class LocalBrushHolder(@JvmField val brush: Brush) {
    companion object {
        /** What LocalBrush reads where nothing provides it: an unspecified solid colour. */
        @JvmField
        val DEFAULT = LocalBrushHolder(SolidColor(Color.Unspecified))
    }
}
