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
    override suspend fun invoke(scope: CoroutineScope) {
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
}
