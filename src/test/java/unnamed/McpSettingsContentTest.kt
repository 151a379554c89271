package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen's MCP entries, composed over the settings store: with the agent endpoint
 * off only its switch shows; turning it on stores the setting and shows the agent rows, whose LAN
 * switch stores the LAN bind setting, whose tools entry opens its dialog's flag, whose WireGuard
 * switch shows a collision the server's registry holds and whose HTTPS switch brings in the
 * certificate rows.
 */
@RunWith(RobolectricTestRunner::class)
class McpSettingsContentTest {

    @Test
    fun endpointSwitchShowsTheAgentRowsAndTheLanSwitchStoresItsSetting() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val file = File(activity.filesDir, "datastore/mcp-settings.preferences_pb")
        val store = AppSettingsStore(activity, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file })
        val vm = settingsViewModel(activity, store)
        val toolsDialog = mutableStateOf(false)

        activity.setContent {
            val enabled = vm.mcpAgentEndpointEnabled.collectAsState()
            val fileRead = vm.agentAllowFileRead.collectAsState()
            val consent = vm.requireAgentConsentForWrites.collectAsState()
            val marker = remember { mutableStateOf(false) }
            val history = remember { mutableStateOf(false) }
            val policies = remember { mutableStateOf(false) }
            val section = remember {
                McpSettingsContent(vm, activity, "Copied", null, null, null, "Copied", null,
                    enabled, fileRead, marker, history, policies, toolsDialog, consent)
            }
            @Suppress("UNCHECKED_CAST")
            Column { (section as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
        }
        settle()
        assertEquals(1, toggles(root(activity)).size)

        DesktopPageTest.rearmFrames()
        toggles(root(activity))[0].config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 30000
        while (toggles(root(activity)).size < 8 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            settle()
        }
        assertTrue(runBlocking { store.mcpAgentEndpointEnabled.first() })
        val texts = texts(root(activity))
        for (shown in listOf("Let agents read files", "Listen on the local network", "Trust loopback clients", "Tools")) {
            assertTrue("$shown in $texts", shown in texts)
        }
        // Switches in order: endpoint, file read, terminal queue, WireGuard, LAN, HTTPS, loopback trust, consent.
        toggles(root(activity))[4].config[SemanticsActions.OnClick].action!!.invoke()
        while (!runBlocking { store.mcpLanBindEnabled.first() } && System.currentTimeMillis() < deadline) {
            settle()
        }
        assertTrue(runBlocking { store.mcpLanBindEnabled.first() })

        clickable(root(activity), "Tools")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(toolsDialog.value)

        // The near carrier's status, as the MCP tunnel tells the registry, shows under the rows.
        val near = (vm.mcpNearCarrier as kotlinx.coroutines.flow.MutableStateFlow<NearCarrierStatus>)
        near.value = NearCarrierStatus("p1", "build box", true)
        settle()
        assertTrue(texts(root(activity)).toString(), "Carried through build box" in texts(root(activity)))
        near.value = NearCarrierStatus()
        settle()

        // With the WireGuard switch on, a collision the registry holds shows as a warning line.
        val collision = (vm.mcpWireguardCollision as kotlinx.coroutines.flow.MutableStateFlow<WireguardCollision?>)
        collision.value = WireguardCollision("wg0", "10.0.0.2:8730")
        settle()
        assertTrue("WireGuard collision: wg0 @ 10.0.0.2:8730" !in texts(root(activity)))
        toggles(root(activity))[3].config[SemanticsActions.OnClick].action!!.invoke()
        while ("WireGuard collision: wg0 @ 10.0.0.2:8730" !in texts(root(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            settle()
        }
        assertTrue(texts(root(activity)).toString(), "WireGuard collision: wg0 @ 10.0.0.2:8730" in texts(root(activity)))
        collision.value = null
        settle()
        assertTrue("~/.config/haven/mcp-servers.json" in texts(root(activity)))

        // HTTPS on brings in its certificate rows, the fingerprint once the manager has made the CA.
        toggles(root(activity))[5].config[SemanticsActions.OnClick].action!!.invoke()
        while ("Server certificate" !in texts(root(activity)) && System.currentTimeMillis() < deadline + 5000) {
            Thread.sleep(20)
            settle()
        }
        assertTrue(texts(root(activity)).containsAll(listOf("Copy HTTPS URL", "CA fingerprint", "Server certificate")))

        runBlocking {
            store.persistFlag("mcpAgentEndpointEnabled", false)
            store.persistFlag("mcpLanBindEnabled", false)
            store.persistFlag("mcpHttpsEnabled", false)
            store.persistFlag("mcpWireguardEnabled", false)
        }
        controller.pause().stop().destroy()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(activity: ComponentActivity): SemanticsNode =
        MacroPresetContentTest.root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun toggles(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) listOf(node) else emptyList()) +
            node.children.flatMap { toggles(it) }

    /** The clickable node whose subtree shows text. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)) {
            return node.children.firstNotNullOfOrNull { clickable(it, text) } ?: node
        }
        return node.children.firstNotNullOfOrNull { clickable(it, text) }
    }
}
