package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * View-model steps launched by kind (the class FlowCoroutine; FlowCoroutine.kt holds other
 * functions). Only the kinds whose callers are in the build are here.
 * Kind 2 (MailViewModel.commitMailFontScale, TaggedDispatcher kind 17): the zoom the mail tab of
 * [first] shows is stored.
 */
class FlowCoroutine(
    private val first: Any?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 2.toByte()) { "FlowCoroutine kind $kind is not in the build" }
        (first as MailViewModel).saveZoomLevel()
    }
}
