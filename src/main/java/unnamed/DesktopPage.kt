package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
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
 * selects a tab, Close closes it), then the selected tab's latest frame, its error, or a progress
 * indicator while it connects. While no tab is open it shows [LocalDesktopsPane]: the
 * installed rootfs directories and the desktops with their Start and Stop.
 */
object DesktopPage {
    @JvmStatic
    @Composable
    fun render() {
        val model: DesktopViewModel = viewModel()
        val tabs by model.tabs.collectAsState()
        val selected by model.selectedTabIndex.collectAsState()
        val tab = tabs.getOrNull(selected) ?: return LocalDesktopsPane.render(model)
        Column(Modifier.fillMaxSize()) {
            if (tabs.size > 1) {
                val onOpen = remember(model) { callback { model.selectTab(it as Int) } }
                val onClose = remember(model) { callback { model.closeTab(it as String) } }
                ResultsScreens.showResultsList(tabs, selected, null, onOpen, null, onClose, currentComposer, 0)
            }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                session(tab)
            }
        }
    }

    private fun callback(action: (Any?) -> Unit): Callback1 = object : Callback1 {
        override fun invoke(obj: Any?): Any? {
            action(obj)
            return Unit
        }
    }

    /** The tab's latest frame, else its error, else a progress indicator. */
    @Composable
    private fun session(tab: DesktopTab) {
        val frameFlow = remember(tab) { tab.frame }
        val frame by frameFlow.collectAsState()
        val error by remember(tab) { errorOf(tab) }.collectAsState()
        val image = frame as? Bitmap
        when {
            image != null -> {
                val bitmap = remember(image) { image.asImageBitmap() }
                Image(bitmap, contentDescription = tab.label, modifier = Modifier.fillMaxSize())
            }
            error != null -> Text(error.toString())
            else -> CircularProgressIndicator()
        }
    }

    private fun errorOf(tab: DesktopTab): StateFlow<Any?> = when (tab) {
        is VncConfig -> tab.error
        is RdpConnectionState -> tab._error
        is Spice -> tab.error
        is RemoteSession -> tab.error
        is WaylandInfo -> tab.error
        else -> throw NoWhenBranchMatchedException()
    } as StateFlow<Any?>
}
