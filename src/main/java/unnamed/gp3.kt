package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * foundation-layout's padding under its shrunk names: H is padding(start, top, end, bottom) with the
 * default mask (a set bit leaves that side at 0.dp), E is padding(horizontal, vertical).
 */
object gp3 {
    /** kotlinx's MutableStateFlow(value). */
    @JvmStatic fun p(value: Any?): ValueHolderMutableStateFlow = MailScreensKt.stateOf(value)

    @JvmStatic fun H(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) Dp(0f) else Dp(start),
            if (mask and 2 != 0) Dp(0f) else Dp(top),
            if (mask and 4 != 0) Dp(0f) else Dp(end),
            if (mask and 8 != 0) Dp(0f) else Dp(bottom),
        )

    @JvmStatic fun E(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))
}
