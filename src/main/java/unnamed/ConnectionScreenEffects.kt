package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The connections screen's (ConnectionScreenKt.connectionsScreen, waiting) effects, written from how the
// screen builds them and what it keys them on.

/**
 * Kind 0, the screen's effect keyed on Unit (run once while the screen is composed): every profile's
 * connect state is probed again ([ConnectionsViewModel.probeAll]), so the rows start from the live
 * sessions. A guess from the shape: the screen hands it only the view model.
 */
class ViewModelEffect(
    @JvmField val viewModel: ConnectionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.probeAll()
    }
}

/**
 * The screen's navigation effects, each keyed on its request's value ([request], the view model's request
 * flow as the screen collects it), by kind: 0 a profile's live session to show again (the view model's
 * [ConnectionsViewModel.openSessionRequest], which the tap rule sets), 1 a profile's files, 2 the files'
 * path, 3 a mail account, 4 an AI profile for the Text page, 5 the terminal's connection. A request waiting is
 * handed to the screen's caller ([onRequested], connectionsScreen's callback of that request: the first, third,
 * fourth, fifth, sixth and second); it is then cleared in the
 * view model, so that it is handed on once.
 */
class NavigationRequestEffect(
    @JvmField val request: MutableState<Any?>,
    @JvmField val onRequested: (Any?) -> Any?,
    @JvmField val viewModel: ConnectionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = request.value ?: return
        onRequested(value)
        // The request is taken, so that the next one (even the same profile again) is handed on too.
        when (kind.toInt()) {
            0 -> viewModel.openSessionRequest.value = null
            1 -> viewModel.terminalRequest.value = null
            2 -> viewModel.filesRequest.value = null
            3 -> viewModel.editorRequest.value = null
            4 -> viewModel.settingsRequest.value = null
            5 -> viewModel.desktopRequest.value = null
        }
    }
}
