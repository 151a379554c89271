package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The tunnel list's Edit (tunnel dialog 0): the first commit's tunnel form (ConfigFormLambda, its
 * full-size surface) in a full-screen dialog over the [listed] tunnel, its fields filled from its
 * stored config (read back decrypted, as the tunnel reads it). Save hands them to the kind's save, which stores the config
 * again under its id and closes the form (NetBird and OpenVPN: ProfileSaveHandler kinds 0 and 1;
 * WireGuard and Tailscale: ProfileSaver modes 0 and 1; the others: TunnelEditSave); Cancel closes
 * it. The Import buttons read a picked file into the WireGuard config or the OpenVPN profile.
 */
object TunnelEditForm {
    @JvmStatic
    @Composable
    fun show(tunnels: VpnProfileEditor, listed: TunnelConfig, editing: MutableState<TunnelConfig?>, options: List<*>) {
        // The list holds the stored (encrypted) config text: the form reads the config as its tunnel does.
        val stored = produceState<TunnelConfig?>(null, listed.id) { value = tunnels.tunnelConfigStore.loadCachedConfig(listed.id) }
        val config = stored.value ?: return
        val type = FilledIconCache.typeOf(config)
        val text = String(config.configText, Charsets.UTF_8)
        val s = remember(config.id) { List(21) { mutableStateOf<Any?>("") } }
        val typeState = remember(config.id) { mutableStateOf<Any?>(type) }
        val expanded = remember(config.id) { mutableStateOf<Any?>(false) }
        val hostOption = remember(config.id) { mutableStateOf<Any?>(false) }
        val pair = remember(config.id) { mutableStateOf<Any?>(TextParams("", "", "", "", "", "", "", true, "", "DEFAULT")) }
        // s: 0 import text, 1 username, 2 password, 3 name, 4 config file, 5 server, 6 server secret, 7 host,
        // 8 host secret, 9 key, 10 selection, 11 address, 12 private secret, 13 shared secret, 14 extra, 15 profile file.
        remember(config.id) {
            s[3].value = config.label
            when (type) {
                VpnProtocol.WIREGUARD -> {
                    s[4].value = text
                    if (text.lines().any { it.trim().startsWith("#") && it.contains(NetworkTypeParser.KEY, ignoreCase = true) }) {
                        s[0].value = NetworkTypeParser.parseNetworkType(text).name
                    }
                }
                VpnProtocol.TAILSCALE -> ViewUtilsKt.parseAuthConfig(config.configText).let {
                    s[5].value = it.authKey
                    s[6].value = it.controlUrl
                }
                VpnProtocol.NETBIRD -> NetbirdConfigBlob.fromJsonBytes(config.configText)?.let {
                    s[7].value = it.setupKey
                    s[8].value = it.managementUrl
                    hostOption.value = it.rosenpass
                }
                VpnProtocol.ANYCONNECT -> AnyConnectConfigBlob.fromJsonBytes(config.configText)?.let {
                    pair.value = TextParams(it.server, it.username, it.password, it.authGroup, it.otpSecret, it.secondaryPassword,
                        it.serverCert, it.stayConnected, it.underlayTunnelId, it.underlayNetwork)
                }
                VpnProtocol.OPENVPN -> OpenVpnConfig.fromBytes(config.configText)?.let {
                    s[15].value = it.text
                    s[1].value = it.name
                    s[2].value = it.auth
                }
                VpnProtocol.YGGDRASIL -> NetworkUtils.parseWireGuardConfig(config.configText)?.let {
                    s[9].value = it.peers.joinToString("\n")
                    s[11].value = it.listen.joinToString("\n")
                    s[12].value = it.privateKey
                    s[13].value = if (it.mtu > 0) "${it.mtu}" else ""
                    s[14].value = it.groupPassword
                    s[10].value = it.name
                }
                else -> Unit
            }
        }
        val context = LocalContext.current
        val picked = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val read = uri?.let { context.contentResolver.openInputStream(it)?.use { input -> String(input.readBytes(), Charsets.UTF_8) } }
            if (read != null) s[if (typeState.value == VpnProtocol.OPENVPN) 15 else 4].value = read
        }
        val actions = remember(picked) { ActionCallbacks(picked as ActivityResultLauncher<Any>) }
        val close = StateSetter(editing, 1)
        val form = ConfigFormLambda(
            config, s[0], actions, s[1], s[2], options, expanded, typeState, s[3], s[4], s[5], s[6], s[7], s[8], hostOption,
            s[9], s[10], s[11], s[12], s[13], s[14], s[15], pair, close,
            ProfileSaver(tunnels, config, editing, editing, 0), ProfileSaver(tunnels, config, editing, editing, 1),
            ProfileSaveHandler(tunnels, config, editing, editing, 0), TunnelEditSave(tunnels, config, editing, 6),
            ProfileSaveHandler(tunnels, config, editing, editing, 1), TunnelEditSave(tunnels, config, editing, 4), 0,
        )
        Dialog(onDismissRequest = { editing.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            form.invoke(currentComposer, 0)
        }
    }
}
