package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Terminal tab's opening of the session manager's session [attachment] on the connection
 * [target] of profile [connectionKey], under [request] (the session manager), in a tab titled
 * [address]: a tab already on that session is selected, else a new one opens ([openSshTab]).
 * Only this kind is here; the first commit's whole class (another client's shape) waits.
 */
class OpenRemoteSessionCoroutine(
    private val viewModel: TerminalViewModel,
    private val connectionKey: String,
    private val request: AuthProfile,
    private val address: String,
    private val attachment: String,
    private val target: Constants,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openSshTab(attachment, connectionKey, target.connection, request, address, false)
    }
}
