package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The floating button's corner of a VNC tab's session screen ([ScreenEffects.textDetailScreen]) where its
 * caller passes none: kept by the screen, first at the bottom end, moved where the button is dragged.
 */
class ScreenCorner(val state: MutableState<CornerPosition>) {
    val onMove = ResultCallback3 { state.value = it as CornerPosition; Unit }
}

@Composable
fun rememberScreenCorner(): ScreenCorner = remember { ScreenCorner(mutableStateOf(CornerPosition.BOTTOM_END)) }
