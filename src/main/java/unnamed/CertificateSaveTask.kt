package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tunnels screen's save of a new tunnel config (VpnProfileEditor.saveCertificate): a config of
 * [label], [type] (a VpnProtocol name) and [configText], under a new id and no owner profile.
 */
class CertificateSaveTask(
    private val editor: VpnProfileEditor,
    private val label: String,
    private val type: String,
    private val configText: ByteArray,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        editor.tunnelConfigStore.saveConfig(TunnelConfig(label, type, configText))
    }
}
