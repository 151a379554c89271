package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * View-model tasks run by kind in the view model's scope. Only the kinds whose callers are in the
 * build are here.
 * Kind 4 (the mail refresh, TaggedDispatcher kind 15): folder [fourth] of account [third] is read
 * again through mail connection [first] by MailViewModel [second].
 * Kind 28 (VpnProfileEditor.acceptCertificate): the gateway certificate [third] (CertificateDetails)
 * accepted for tunnel [second] is pinned in that tunnel's AnyConnect config as "sha256:<hex>" and
 * the config saved; a tunnel that is gone or no AnyConnect config is left as it is.
 */
class TaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The mail rules screen's Reject all (TaggedDispatcher kind 11): every queued rule action leaves
     * the queue undone, under the view model's busy flag. This form has no kind of its own.
     */
    constructor(viewModel: MailRulesViewModel, completion: Continuation<*>?) :
        this(viewModel, null, null, null, completion, REJECT_ALL)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == REJECT_ALL) {
            rejectAll(first as MailRulesViewModel)
            return
        }
        if (kind == 4.toByte()) {
            (second as MailViewModel).reloadFolder(first as MailConnection, third as String, fourth as MailFolder?)
            return
        }
        check(kind == 28.toByte()) { "TaskCoroutine kind $kind is not in the build" }
        val store = (first as VpnProfileEditor).tunnelConfigStore
        val config = store.loadCachedConfig(second as String) ?: return
        val blob = AnyConnectConfigBlob.fromJsonBytes(config.configText) ?: return
        val pin = "sha256:" + (third as CertificateDetails).sha256Hex
        val pinned = AnyConnectConfigBlob(
            blob.server, blob.username, blob.password, blob.authGroup, blob.otpSecret, blob.secondaryPassword,
            pin, blob.userAgent, blob.underlayTunnelId, blob.underlayNetwork, blob.stayConnected,
        )
        store.saveConfig(TunnelConfig.copy(config, pinned.toJsonBytes()))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun rejectAll(viewModel: MailRulesViewModel) {
        val busy = viewModel.pendingAction as ValueStateFlow<Any?>
        busy.value = true
        try {
            val queue = MailLabelDao(viewModel.repo.pendingActionsDao.database)
            for (pending in queue.all()) queue.delete(pending.id)
        } finally {
            busy.value = null
        }
    }

    private companion object {
        const val REJECT_ALL: Byte = -1
    }
}
