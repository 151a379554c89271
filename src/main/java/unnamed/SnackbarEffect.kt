package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The connections screen's message effects (ConnectionScreenKt.connectionsScreen), each keyed on its
 * message ([message], the view model's flow as the screen collects it): a message waiting is shown in
 * the screen's snackbar ([snackbar]) and, once the snackbar is gone, cleared in the view model, so that
 * it shows once. Kind 0 the view model's [ConnectionsViewModel.infoMessage], 1 its
 * [ConnectionsViewModel.alertMessage].
 */
class SnackbarEffect(
    @JvmField val message: MutableState<Any?>,
    @JvmField val snackbar: DispatcherHolder2,
    @JvmField val viewModel: ConnectionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = message.value as String? ?: return
        snackbar.refresh(text)
        val flow = if (kind.toInt() == 0) viewModel.infoMessage else viewModel.alertMessage
        if (flow.value == text) flow.value = null
    }
}
