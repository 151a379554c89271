package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * The block TotpConfirmationPrompt runs to name a secret in its question: the label of secret [id],
 * or null when no secret has that id. Kind 0 serves the reveal prompt, kind 1 the delete prompt.
 */
class TotpRevealFetch(
    private val store: TotpSecretStore,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { store.labelFor(id) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
