package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's coroutine as the code launches it, its kind picked by [kind]. Kind 26 (the tap rule's,
 * UriOpenAction): no app took the file, which the screen's snackbar ([first], a [DispatcherHolder2])
 * says. Kind 14: ActionTask kind 3's return to the local CA certificate. The first commit's kind 17
 * comes in with its caller.
 */
class SessionCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** As the code builds it: the completion slot is unused (the launch supplies its own). */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) : this(first, second, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            // The MCP certificate row's revert (ActionTask kind 3): the imported bundle is dropped,
            // then [first]'s toast shows, whether or not that succeeded.
            14 -> {
                runCatching { (second as SettingsViewModel).clearMcpCustomCertificate() }
                (first as ClipboardAction).produce()
            }
            26 -> (first as DispatcherHolder2).refresh(NO_APP)
            else -> throw IllegalArgumentException("SessionCoroutine kind $kind has no caller in the build")
        }
    }

    private companion object {
        const val NO_APP = "No app can open this file"
    }
}
