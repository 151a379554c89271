package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The Desktop page of the pager (PageContentLambda's case 2), until the first commit's desktop
 * screen builds. That screen (`DesktopScreenKt.desktopPage`; in the first commit it is
 * `ResultsScreens.ResultItemContextMenu`, re-run by ScreenContentLambda3 as `showSearchResults`)
 * lays out the tab list over the selected tab's session screen, but its session screens
 * (ScreenEffects.textDetailScreen, DetailScreens.detailScreen, PlaceholderScreens, LandingScreens)
 * and its effects are nowhere. This shows [DesktopViewModel]'s remote-desktop tabs: when there is
 * more than one, the first commit's list of sessions ([ResultsScreens.showResultsList]: a tap
 * selects a tab, Close closes it), then the selected tab's session screen, the first commit's
 * [ConnectionStatusKt.RemoteDesktopScreen] (its frame on the canvas once connected, else its status). While no tab is open it shows [LocalDesktopsPane]: the
 * installed rootfs directories and the desktops with their Start and Stop.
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
        // 8: the view model's slot marked unstable, as the screen's own restarter (ScreenContentLambda3) passes it.
        ResultsScreens.ResultItemContextMenu(model, TerminalPage.DEFAULT_ROWS, corner, onCorner, ListEvent.ALIGNED, false, 0,
            1.0f, DetailEvent.SPLIT, emptyList<Any>(), SessionInput.IGNORE, SessionInput.IGNORE, SessionInput.NONE, mode, onMode,
            scale, onScale, ValueHolder6.DEFAULT, false, false, SessionInput.IGNORE, SessionInput.IGNORE, SessionInput.NONE,
            currentComposer, 8)
    }

    private fun callback(action: (Any?) -> Unit): Callback1 = object : Callback1 {
        override fun invoke(obj: Any?): Any? {
            action(obj)
            return Unit
        }
    }

    /**
     * The tab's session screen, the first commit's [ConnectionStatusKt.RemoteDesktopScreen]: the frame
     * drawn on its canvas once the tab is connected and a frame has come, else its status (connecting,
     * waiting for the first frame, or the error with Retry and Close). Its arguments come from the tab
     * (connected, frame and error flows, the label, the protocol as the status title) and from
     * [DesktopViewModel] (the first commit's [ProotActionLambda] and [MainActionRunner] slots, [SessionInput]'s keys,
     * Retry and Close); the toolbar is the terminal's default rows, and the
     * screen's own choices (input mode, scale, the floating button's corner) are kept here.
     */
    @Composable
    private fun session(model: DesktopViewModel, tab: DesktopTab) {
        val input = remember(model, tab) { SessionInput(model, tab) }
        // The first commit's slots: the canvas's pointer slots are ProotActionLambda's kinds and the buttons
        // (button 1, secondary, tertiary at the pointer) and rotate MainActionRunner's; an RDP tab gets the
        // block of the RDP item (kinds 15-19, 9-11 and 13), every other tab the first block (10-14, 5-8).
        val rdp = tab is RdpTab
        val pointer = remember(model, rdp) { (if (rdp) 15 else 10).let { first -> List(5) { ProotActionLambda(model, (first + it).toByte()) } } }
        val buttons = remember(model, rdp) { (if (rdp) listOf(9, 10, 11, 13) else listOf(5, 6, 7, 8)).map { MainActionRunner(model, it.toByte()) } }
        var mode by remember { mutableStateOf("TOUCHSCREEN") }
        var scale by remember { mutableStateOf(1.0f) }
        var corner by remember { mutableStateOf(CornerPosition.BOTTOM_END) }
        val onMode = remember { ResultCallback3 { mode = it as String; Unit } }
        val onScale = remember { ResultCallback3 { scale = (it as Number).toFloat(); Unit } }
        val onCorner = remember { ResultCallback3 { corner = it as CornerPosition; Unit } }
        // The first commit's typed-character slot (wz5) is TextInputCallback: an RDP tab's kind 0 and a SPICE
        // tab's kind 1 type the character through the tab's keyboard layout, a GL.iNet KVM tab's kind 2 on the
        // KVM; its kind 3 is that tab's typed-text slot (wz6). A VNC tab types the character as its keysym.
        val typed = remember(model, tab) {
            val callback: (Any?) -> Any? = when (tab) {
                is RdpTab -> TextInputCallback(tab, model, 0)
                is SpiceTab -> TextInputCallback(tab, model, 1)
                is GlkvmTab -> TextInputCallback(model, tab, 2)
                else -> input.typeChar
            }
            ResultCallback3 { callback(it) }
        }
        val text = remember(model, tab) {
            if (tab is GlkvmTab) TextInputCallback(model, tab, 3).let { kvm -> ResultCallback3 { kvm.invoke(it) } } else input.keyUpOrType
        }
        // Defaulted (the i6/i7 bits): the frame version (ox2), the session's paste (wz7: text is typed
        // instead) and the touchscreen release (lz6).
        ConnectionStatusKt.RemoteDesktopScreen(tab.connected, tab.frame, null, errorOf(tab),
            TerminalPage.DEFAULT_ROWS, ListEvent.ALIGNED, false, 0, 1.0f, DetailEvent.SPLIT, emptyList<Any>(),
            SessionInput.IGNORE, SessionInput.IGNORE, SessionInput.NONE,
            pointer[0], pointer[1], pointer[2], pointer[3], pointer[4],
            buttons[0], buttons[1], buttons[2], SessionInput.IGNORE, SessionInput.IGNORE,
            typed, text, null, input.keyDown, input.keyUp, input.retry, SessionInput.IGNORE,
            null, null, mode, onMode, scale, onScale, null, null, null, 0, buttons[3], input.close,
            corner, onCorner, false, tab.label, tab.protocolName, currentComposer, 0, 0, 0, 0, 4 or 0x4000000, 0x100)
    }

    private fun errorOf(tab: DesktopTab): StateFlow<String?> = when (tab) {
        is VncConfig -> tab.error
        is RdpConnectionState -> tab._error
        is Spice -> tab.error
        is RemoteSession -> tab.error
        is WaylandInfo -> tab.error
        else -> throw NoWhenBranchMatchedException()
    } as StateFlow<String?>
}
