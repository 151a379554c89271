package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * material3's progress indicators (JVM names mangled) for [ProgressIndicators]: colours as packed
 * Longs, dp as Float, the stroke cap as StrokeCap's ordinal (0 butt, 1 round, 2 square), and the
 * callers' default-argument mask (bit 0 modifier, 1 colour, 2 stroke width, 3 track colour, 4 cap,
 * 5 gap).
 */
@OptIn(ExperimentalMaterial3Api::class)
object ProgressIndicatorBridge {
    private fun cap(value: Int) = when (value) {
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        else -> StrokeCap.Square
    }

    @JvmStatic
    @Composable
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, mask: Int) {
        CircularProgressIndicator(
            modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
            color = if (mask and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            strokeWidth = if (mask and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            strokeCap = if (mask and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else cap(strokeCap),
            gapSize = if (mask and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gapSize.dp,
        )
    }

    /** The indeterminate linear indicator; the shrunk callers always take the default look. */
    @JvmStatic
    @Composable
    fun linear(modifier: Modifier) {
        LinearProgressIndicator(modifier = modifier)
    }

    /** The determinate linear indicator over a progress producer, in the default look. */
    @JvmStatic
    @Composable
    fun linear(progress: Function0<Any?>, modifier: Modifier) {
        LinearProgressIndicator(progress = { (progress.invoke() as Number).toFloat() }, modifier = modifier)
    }
}
