package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tunnels screen's save of an edited tunnel config (VpnProfileEditor.saveCertificateForServer):
 * config [configId] stored again under [label] with [configText]; its type, creation time and owner
 * stay. Nothing is saved when no config has that id.
 */
class ConfigUpdateTask(
    private val editor: VpnProfileEditor,
    private val configId: String,
    private val label: String,
    private val configText: ByteArray,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = editor.tunnelConfigStore
        val config = store.loadCachedConfig(configId) ?: return
        store.saveConfig(TunnelConfig(config.id, label, config.type, configText, config.createdAt, config.ownerProfileId))
    }
}
