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
import androidx.compose.ui.state.ToggleableState
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen's sections, composed from SettingsViewModel's state: the logging section
 * shows its rows, and its connection log switch turns the stored setting off (which the
 * connection log reads) and the verbose row, shown only while logging is on, goes away; the cards
 * section's USB switch turns guest USB exposure on and shows it on.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSectionsTest {

    @Test
    fun connectionLogSwitchTurnsTheSettingOff() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = store(activity, "settings-logging")
        val vm = settingsViewModel(activity, store)
        val rdpOffered = EnvironmentInfo { true }

        activity.setContent {
            val logging = vm.connectionLoggingEnabled.collectAsState()
            val progressive = vm.rdpProgressiveUpgrade.collectAsState()
            val avc = vm.rdpAvcEnabled.collectAsState()
            val verbose = vm.verboseLoggingEnabled.collectAsState()
            val logDialog = remember { mutableStateOf(false) }
            val rdpLogDialog = remember { mutableStateOf(false) }
            val section = remember {
                SettingsScreenContent(vm, rdpOffered, logging, progressive, avc, logDialog, rdpLogDialog, verbose)
            }
            @Suppress("UNCHECKED_CAST")
            Column { (section as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
        }
        settle()

        val texts = texts(root(activity))
        for (shown in listOf("Connection log", "Record connection events", "RDP progressive upgrade",
                "RDP AVC (H.264)", "View connection log", "Verbose logging", "Capture logcat")) {
            assertTrue("$shown in $texts", shown in texts)
        }
        val switches = toggles(root(activity))
        assertEquals(4, switches.size)

        switches[0].config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 30000
        while (runBlocking { store.connectionLoggingEnabled.first() } && System.currentTimeMillis() < deadline) {
            settle()
        }
        assertFalse(runBlocking { store.connectionLoggingEnabled.first() })
        while ("Verbose logging" in texts(root(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            settle()
        }
        assertFalse("Verbose logging" in texts(root(activity)))
        assertEquals(3, toggles(root(activity)).size)
    }

    @Test
    fun guestUsbSwitchTurnsTheSettingOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = store(activity, "settings-cards")
        val vm = settingsViewModel(activity, store)

        activity.setContent {
            val desktops = vm.showDesktopsCard.collectAsState()
            val linuxVm = vm.showLinuxVmCard.collectAsState()
            val section = remember { ComposeLambda7(vm, desktops, linuxVm, 19.toByte()) }
            @Suppress("UNCHECKED_CAST")
            Column { (section as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
        }
        settle()

        val switches = toggles(root(activity))
        assertEquals(7, switches.size)
        // Rows in order: desktops card, Linux VM card, USB, GPS, notifications, Tailscale, audio.
        assertEquals(ToggleableState.Off, switches[2].config[SemanticsProperties.ToggleableState])
        switches[2].config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 30000
        while (!runBlocking { store.usbGuestExposureEnabled.first() } && System.currentTimeMillis() < deadline) {
            settle()
        }
        assertTrue(runBlocking { store.usbGuestExposureEnabled.first() })
        while (toggles(root(activity))[2].config[SemanticsProperties.ToggleableState] != ToggleableState.On &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            settle()
        }
        assertEquals(ToggleableState.On, toggles(root(activity))[2].config[SemanticsProperties.ToggleableState])
    }

    private fun store(activity: ComponentActivity, name: String): AppSettingsStore {
        val file = File(activity.filesDir, "datastore/$name.preferences_pb")
        return AppSettingsStore(activity, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file })
    }

    private fun settle() {
        DesktopPageTest.rearmFrames()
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
}
