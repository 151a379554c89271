package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The tunnel list's Connect, Disconnect and Reconnect ([VpnProfileEditor.connect] and the others), through the
 * tunnel manager ([CallDispatcher]): a tunnel is up while the manager holds it, as the list's rows read from
 * [VpnProfileEditor.entries]; the id of one coming up is in [VpnProfileEditor.selection] meanwhile.
 * Delete brings the tunnel down (when up), removes its port forwards and its config from the tunnel config store.
 */
object TunnelConnections {
    /** The user the manager counts a tunnel connected from the list for. */
    const val USER = "tunnel-list"

    @JvmStatic
    fun connect(editor: VpnProfileEditor, config: TunnelConfig) {
        editor.viewModelScope.launch { open(editor, config) }
    }

    @JvmStatic
    fun disconnect(editor: VpnProfileEditor, config: TunnelConfig) {
        editor.viewModelScope.launch { editor.callDispatcher.stop(config.id) }
    }

    @JvmStatic
    fun reconnect(editor: VpnProfileEditor, config: TunnelConfig) {
        editor.viewModelScope.launch {
            editor.callDispatcher.stop(config.id)
            open(editor, config)
        }
    }

    /** The tunnel list's Delete: [config] brought down, its port forwards removed, then removed from the stored tunnel configs, which the list's rows follow. */
    @JvmStatic
    fun delete(editor: VpnProfileEditor, config: TunnelConfig) {
        editor.viewModelScope.launch {
            editor.callDispatcher.stop(config.id)
            editor.portForwardManager.removeRulesForTunnel(config.id)
            editor.tunnelConfigStore.deleteConfig(config.id)
        }
    }

    private suspend fun open(editor: VpnProfileEditor, config: TunnelConfig) {
        @Suppress("UNCHECKED_CAST")
        val pending = editor.selectionFlow as ValueStateFlow<Set<String>>
        @Suppress("UNCHECKED_CAST")
        val error = editor.validationErrorFlow as ValueStateFlow<String?>
        pending.value = pending.value + config.id
        try {
            if (editor.callDispatcher.open(config.id, USER) == null) error.value = "Tunnel ${config.label} could not start"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("VpnProfileEditor", "tunnel ${config.id} did not come up", e)
            error.value = "Tunnel ${config.label} failed: ${e.message}"
        } finally {
            pending.value = pending.value - config.id
        }
    }
}
