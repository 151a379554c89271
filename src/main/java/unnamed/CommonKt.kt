package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding helpers under the names the connection-status screen calls: all sides, or each side in dp
 * (start, top, end, bottom) with foundation's default mask (bit 0 start, 1 top, 2 end, 3 bottom:
 * a set bit leaves that side at 0); and a state flow holding a value from the start.
 */
object CommonKt {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = (if (defaults and 1 != 0) 0f else start).dp,
            top = (if (defaults and 2 != 0) 0f else top).dp,
            end = (if (defaults and 4 != 0) 0f else end).dp,
            bottom = (if (defaults and 8 != 0) 0f else bottom).dp,
        )

    @JvmStatic
    fun flowOf(value: Any?): ValueStateFlow<Any?> = ValueStateFlow(value)
}
