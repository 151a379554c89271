package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The Desktop page of the pager (PageContentLambda's case 2): the first commit's desktop screen,
 * [ResultsScreens.ResultItemContextMenu] (re-run by ScreenContentLambda3), over [DesktopViewModel]'s
 * remote-desktop tabs: while no tab is open its landing content ([LocalDesktopsPane]: the installed
 * rootfs directories and the desktops with their Start and Stop), else its list of sessions and the
 * selected tab's session screen. The toolbar is the terminal's default rows; the screen's own choices
 * (input mode, scale, the floating button's corner) are kept here.
 */
object DesktopPage {
    @JvmStatic
    @Composable
    fun render() {
        val model: DesktopViewModel = viewModel()
        var mode by remember { mutableStateOf("TOUCHSCREEN") }
        var scale by remember { mutableStateOf(1.0f) }
        var corner by remember { mutableStateOf(CornerPosition.BOTTOM_END) }
        val onMode = remember { ResultCallback3 { mode = it as String; Unit } }
        val onScale = remember { ResultCallback3 { scale = (it as Number).toFloat(); Unit } }
        val onCorner = remember { ResultCallback3 { corner = it as CornerPosition; Unit } }
        // 8: the view model's slot marked unstable, as the screen's own restarter (ScreenContentLambda3) passes it;
        // the screen's checks of its view model then read the same slots on every composition.
        ResultsScreens.ResultItemContextMenu(model, TerminalPage.DEFAULT_ROWS, corner, onCorner, ListEvent.ALIGNED, false, 0,
            1.0f, DetailEvent.SPLIT, emptyList<Any>(), SessionInput.IGNORE, SessionInput.IGNORE, SessionInput.NONE, mode, onMode,
            scale, onScale, ValueHolder6.DEFAULT, false, false, SessionInput.IGNORE, SessionInput.IGNORE, SessionInput.NONE,
            currentComposer, 8)
    }
}
