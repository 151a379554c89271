package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Keys screen's export effects (keyed on a pending export): when [state] holds a key id, the
 * create-document [launcher] opens with the file name the key's export is offered under. Kind 0
 * is the private key's export (the key's file-system safe name, [KeyManagerViewModel.keyFileName]),
 * kind 1 its certificate's (that name with OpenSSH's "-cert.pub" ending). The picked document
 * comes back through UriPickHandler, which clears the pending id.
 */
class ExportHandler(
    private val state: MutableState<Any?>,
    private val launcher: ActionCallbacks,
    private val viewModel: KeyManagerViewModel,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keyId = state.value as String? ?: return
        val name = viewModel.keyFileName(keyId)
        launcher.launch(if (kind == 0.toByte()) name else "$name-cert.pub")
    }
}
