package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The connections screen's coroutine for a connected profile whose SSH session has lost its
 * connection (kind 7, launched by ConnectionScreenKt.openConnection): the profile is connected
 * again as its session was ([LiveClientRegistry.reconnect], with the sign-in it was opened with),
 * then its session is asked to show again ([ConnectionsViewModel.openSessionRequest]); when the
 * reconnect fails, the profile is marked failed and the error shown.
 */
class ReauthTask(
    private val viewModel: ConnectionsViewModel,
    private val profileId: String,
    private val session: SessionRecord,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 7.toByte()) { "ReauthTask kind $kind is not in the build" }
        viewModel.connecting.value = profileId
        try {
            if (viewModel.liveClients.reconnect(session.profileId) != null) {
                viewModel.openSessionRequest.value = profileId
            } else {
                viewModel.setConnectionState(profileId, ConnectionState.FAILED)
                viewModel.errorMessage.value = "Reconnect failed"
            }
        } finally {
            viewModel.connecting.value = null
        }
    }
}
