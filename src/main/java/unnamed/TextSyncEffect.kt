package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The desktop screen's ([ResultsScreens]) remote-clipboard effect, keyed by the text the server last
 * put on its clipboard: that text, once there is some, is put on the device's clipboard through the
 * platform clipboard. Kind 0 is a VNC tab's, kind 1 an RDP tab's.
 */
class TextSyncEffect(
    @JvmField val bridge: ClipboardManager,
    @JvmField val item: ProtocolType2?,
    @JvmField val textState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val text = textState.value as String?
        if (!text.isNullOrEmpty()) {
            bridge.setText(AnnotatedString(text))
        }
        return Unit
    }
}
