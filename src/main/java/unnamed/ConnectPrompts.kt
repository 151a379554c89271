package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The JSON-RPC error the tools throw, under the name the connection tools use. */
typealias JsonRpcException = RpcException

/**
 * A prompt a connect in progress waits on (the password prompt, the session picker), published
 * for the agent tools while it is open: the connect sets [pending]'s state and clears it when
 * the prompt is answered or given up.
 */
class PendingPrompt<T : Any> {
    @JvmField val pending = PromptSlot<T>()
}

class PromptSlot<T : Any> {
    @JvmField val state = MutableStateFlow<T?>(null)
}

/** A connect that stalled for a password or key passphrase. */
class AuthPromptRequest(@JvmField val profileId: String)

/** An answer an agent gives to a prompt that a connect waits on. */
sealed interface ConnectAction

/** The secret for the pending password prompt; a null [username] keeps the profile's. */
class AuthPromptAnswer(
    @JvmField val password: String,
    @JvmField val username: String?,
    @JvmField val rememberPassword: Boolean,
) : ConnectAction

/** The pending session picker's choice: attach to [attach], or make a new session when it is null. */
class SessionPickerAnswer(@JvmField val sessionId: String, @JvmField val attach: String?) : ConnectAction

/** The answers the agent tools dispatch, in order, to the connect flows collecting [answers]. */
class ConnectActions {
    private val flow = MutableSharedFlow<ConnectAction>(extraBufferCapacity = 16)

    val answers: SharedFlow<ConnectAction> = flow.asSharedFlow()

    fun dispatch(action: ConnectAction) {
        check(flow.tryEmit(action)) { "connect answers are not being taken" }
    }
}
