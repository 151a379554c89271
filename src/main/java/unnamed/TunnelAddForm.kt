package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A new tunnel (the connection form's proxy menu's "Add … tunnel" items, NavCapture): the first
 * commit's tunnel form (ConfigFormLambda over no config, its new-tunnel title and type choice) in a
 * full-screen dialog while [adding] holds true, on the transport in [type]. Save hands the fields to
 * the kind's new-tunnel save, which saves the tunnel and clears [adding] (NetBird and OpenVPN:
 * SetupSubmitFunction kinds 0 and 1; AnyConnect: ContentSwitchFunction kind 21; the others:
 * TunnelAddSave); Cancel clears it. The Import buttons read a picked file into the WireGuard config
 * or the OpenVPN profile, as on the edit form ([TunnelEditForm]). [options]: the saved tunnels.
 */
object TunnelAddForm {
    @JvmStatic
    @Composable
    fun show(tunnels: VpnProfileEditor, type: MutableState<Any?>, adding: MutableState<Any?>, options: List<*>) {
        val s = remember { List(16) { mutableStateOf<Any?>("") } }
        val expanded = remember { mutableStateOf<Any?>(false) }
        val hostOption = remember { mutableStateOf<Any?>(false) }
        val pair = remember { mutableStateOf<Any?>(TextParams("", "", "", "", "", "", "", true, "", "DEFAULT")) }
        val context = LocalContext.current
        val picked = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val read = uri?.let { context.contentResolver.openInputStream(it)?.use { input -> String(input.readBytes(), Charsets.UTF_8) } }
            if (read != null) s[if (type.value == VpnProtocol.OPENVPN) 15 else 4].value = read
        }
        val actions = remember(picked) { ActionCallbacks(picked as ActivityResultLauncher<Any>) }
        val form = ConfigFormLambda(
            null, s[0], actions, s[1], s[2], options, expanded, type, s[3], s[4], s[5], s[6], s[7], s[8], hostOption,
            s[9], s[10], s[11], s[12], s[13], s[14], s[15], pair, StateSetter(adding, 7),
            TunnelAddSave(tunnels, adding, 0), TunnelAddSave(tunnels, adding, 1),
            SetupSubmitFunction(tunnels, adding, 0), TunnelAddSave(tunnels, adding, 6),
            SetupSubmitFunction(tunnels, adding, 1), ContentSwitchFunction(tunnels, adding, 21.toByte()), 0,
        )
        Dialog(onDismissRequest = { adding.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            form.invoke(currentComposer, 0)
        }
    }
}
