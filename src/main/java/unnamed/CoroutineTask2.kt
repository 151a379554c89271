package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * View-model tasks launched by kind with up to six values. Only the kinds whose callers are in the
 * build are here.
 * Kind 5 (MailViewModel.loadOlder, TaggedDispatcher kind 18): through mail connection [first], the
 * mail of folder [second] older than the listed [third] is added by MailViewModel [fourth], cached
 * under [fifth], for account [sixth].
 * Kind 12 (ActionDispatcher10's paste between two kinds of source or two hosts): SftpViewModel [first]
 * pastes ClipboardContent [second] into the [TransferBackend] [third] source [fourth] at [sixth]; [fifth]
 * is the folder the entries were taken from.
 * Kind 18 (DispatchLambda2 kind 3, a tunnel's port forward form once checked): through VpnProfileEditor
 * [first]'s port forward manager, a [third] forward from loopback port [fourth] to [fifth]:[sixth] is added
 * over tunnel [second].
 */
class CoroutineTask2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 12.toByte()) {
            (first as SftpViewModel).pasteClipboard(second as ClipboardContent, fourth as String, fifth as String?, (sixth as String?) ?: "/")
            return
        }
        if (kind == 18.toByte()) {
            (first as VpnProfileEditor).portForwardManager.addRule(second as String, third as Point2, fourth as Int, fifth as String, sixth as Int)
            return
        }
        check(kind == 5.toByte()) { "CoroutineTask2 kind $kind is not in the build" }
        (fourth as MailViewModel).loadOlderPage(
            first as MailConnection, second as MailFolder, third as List<MailMessage>, fifth as String, sixth as String,
        )
    }
}
