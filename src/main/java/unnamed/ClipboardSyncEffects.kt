package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The device clipboard's text put on the remote clipboard of [DesktopViewModel]'s selected tab when
 * that is an RDP tab (the tab's session, off the main thread); no text or no RDP tab sends nothing.
 */
internal fun DesktopViewModel.pushDeviceClipboard(bridge: ClipboardManager) {
    val tab = selectedTab.value as? RdpConnectionState ?: return
    val text = bridge.getText()?.text
    if (text.isNullOrEmpty()) return
    ioScope.launch { RdpTabCallback(tab, 0)(text) }
}

/**
 * The desktop screen's ([ResultsScreens]) clipboard sync of an RDP tab whose clipboard sharing is on,
 * keyed by the tab's id and its connected value: kind 5, once the tab is connected, puts the device
 * clipboard's text on the remote clipboard.
 */
class ActiveSyncEffect(
    @JvmField val bridge: ClipboardManager,
    @JvmField val viewModel: DesktopViewModel,
    @JvmField val activeState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        if (activeState.value == true) {
            viewModel.pushDeviceClipboard(bridge)
        }
        return Unit
    }
}

/**
 * The same sync's disposable effect (kind 18), keyed by the lifecycle owner and the tab's id: each
 * time the screen resumes (text may have been copied in another app meanwhile) the device clipboard's
 * text goes to the remote clipboard; the observer is removed when the effect leaves.
 */
class LifecycleCallback(
    @JvmField val owner: LifecycleOwner,
    @JvmField val bridge: ClipboardManager,
    @JvmField val viewModel: DesktopViewModel,
    @JvmField val kind: Byte,
) : Callback1 {
    override fun invoke(obj: Any?): Any? {
        // obj is the DisposableEffectScope; the result below is built directly.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.pushDeviceClipboard(bridge)
        }
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                owner.lifecycle.removeObserver(observer)
            }
        }
    }
}
