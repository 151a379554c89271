package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The settings screen's rows (ComposeSettingsScreen) composed from SettingsViewModel's state: with
 * the scheme switch off one colour scheme row shows; the switch turns the stored setting on, and
 * the light and dark mode scheme rows take its place. The reset row shows only while a path is
 * stored, and clears it. The desktop section (SettingsScreenContent kind 3): an action picked in the
 * long-press picker's dialog is stored, and so is a width confirmed in the size dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeSettingsScreenTest {

    @Test
    fun schemeSwitchTurnsTheSettingOnAndShowsBothSchemes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = store(activity, "settings-screen")
        compose(activity, settingsViewModel(activity, store))

        val texts = texts(root(activity))
        for (shown in listOf("Theme", "Switch scheme with the mode", "Colour scheme", "Apply scheme palette",
                "Background opacity", "Terminal font", "Export settings", "Language")) {
            assertTrue("$shown in $texts", shown in texts)
        }
        assertFalse("Light mode scheme" in texts)

        toggles(root(activity))[0].config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 5000
        while (!runBlocking { store.terminalAutoSwitchScheme.first() } && System.currentTimeMillis() < deadline) {
            settle()
        }
        assertTrue(runBlocking { store.terminalAutoSwitchScheme.first() })
        while ("Light mode scheme" !in texts(root(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            settle()
        }
        val after = texts(root(activity))
        assertTrue("Light mode scheme" in after && "Dark mode scheme" in after)
        assertFalse("Colour scheme" in after)
    }

    @Test
    fun resetRowShowsWhileAPathIsStoredAndClearsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = store(activity, "settings-screen-reset")
        runBlocking { store.persistBackupDirectory(File(activity.filesDir, "fonts/Mono.ttf").path) }
        compose(activity, settingsViewModel(activity, store))

        val deadline = System.currentTimeMillis() + 5000
        while ("Mono.ttf" !in texts(root(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            settle()
        }
        val texts = texts(root(activity))
        assertTrue("Mono.ttf in $texts", "Mono.ttf" in texts && "Reset font" in texts)

        click(root(activity), "Reset font")
        while (runBlocking { store.backupDirectory.first() } != null && System.currentTimeMillis() < deadline) {
            settle()
        }
        assertEquals(null, runBlocking { store.backupDirectory.first() })
        while ("Reset font" in texts(root(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            settle()
        }
        assertFalse("Reset font" in texts(root(activity)))
        assertTrue("Default" in texts(root(activity)))
    }

    @Test
    fun gesturePickerStoresTheChosenAction() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        try {
            val store = store(activity, "settings-desktop")
            val vm = settingsViewModel(activity, store)
            activity.setContent {
                val mode = vm.connectionMode.collectAsState()
                val longPress = vm.rightClickAction.collectAsState()
                val twoFinger = vm.middleClickAction.collectAsState()
                val threeFinger = vm.leftClickAction.collectAsState()
                val venus = vm.gpuUseVenus.collectAsState()
                @Suppress("UNCHECKED_CAST")
                val bandwidth = vm.bandwidthAutoSuggest.collectAsState() as MutableState<Any>
                val section = remember {
                    SettingsScreenContent(vm, EnvironmentInfo { true }, mode, longPress, twoFinger, threeFinger, venus,
                        bandwidth, 3.toByte())
                }
                @Suppress("UNCHECKED_CAST")
                Column { (section as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
            }
            settle()
            val texts = texts(root(activity))
            for (shown in listOf("Remote window size", "1920 × 1080", "Touchpad mode", "Long press", "Right click",
                    "Two-finger tap", "Middle click", "Three-finger tap", "None", "Bandwidth auto-suggest")) {
                assertTrue("$shown in $texts", shown in texts)
            }
            // No Venus library is packaged here, so its switch is left out.
            assertFalse("Venus GPU" in texts)

            click(root(activity), "Long press")
            val deadline = System.currentTimeMillis() + 5000
            var picked = false
            while (!picked && System.currentTimeMillis() < deadline) {
                settle()
                val dialog = ShadowDialog.getLatestDialog()
                if (dialog != null && dialog.isShowing) {
                    picked = click(MacroPresetContentTest.root(dialog.window!!.decorView).semanticsOwner
                        .unmergedRootSemanticsNode, "Middle click")
                }
            }
            while (runBlocking { store.rightClickAction.first() } != "MIDDLE_CLICK" && System.currentTimeMillis() < deadline) {
                settle()
            }
            assertEquals("MIDDLE_CLICK", runBlocking { store.rightClickAction.first() })

            // The size dialog: a width typed in and confirmed is stored.
            click(root(activity), "Remote window size")
            var confirmed = false
            while (!confirmed && System.currentTimeMillis() < deadline + 5000) {
                settle()
                val dialog = ShadowDialog.getLatestDialog()
                val fields = if (dialog != null && dialog.isShowing) setTexts(MacroPresetContentTest.root(dialog.window!!.decorView)
                    .semanticsOwner.unmergedRootSemanticsNode) else emptyList()
                if (fields.size == 2) {
                    fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1280"))
                    settle()
                    confirmed = click(MacroPresetContentTest.root(dialog!!.window!!.decorView).semanticsOwner
                        .unmergedRootSemanticsNode, "OK")
                }
            }
            while (runBlocking { store.windowWidth.first() } != 1280 && System.currentTimeMillis() < deadline + 5000) {
                settle()
            }
            assertEquals(1280, runBlocking { store.windowWidth.first() })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(activity: ComponentActivity, vm: SettingsViewModel) {
        val picker = ActionCallbacks(activity.activityResultRegistry
            .register("font", ActivityResultContracts.OpenDocument()) {} as ActivityResultLauncher<Any>)
        activity.setContent {
            // collectAsState's state is a MutableState at run time (produceState's), as the screen takes it.
            val theme = vm.themeMode.collectAsState() as MutableState<Any>
            val autoSwitch = vm.terminalAutoSwitchScheme.collectAsState() as MutableState<Any>
            val palette = vm.terminalApplySchemePalette.collectAsState() as MutableState<Any>
            val fontSize = vm.fontSize.collectAsState() as MutableState<Any>
            val columns = vm.gridColumns.collectAsState() as MutableState<Any>
            val light = remember { mutableStateOf<Any>(PrivacyMode.LIGHT) }
            val dark = remember { mutableStateOf<Any>(PrivacyMode.HAVEN) }
            val opacity = remember { mutableStateOf<Any>(1.0f) }
            val dialog = remember { mutableStateOf<Any>(false) }
            val screen = remember {
                ComposeSettingsScreen(vm, theme, dialog, dialog, autoSwitch, light, dialog, dark, dialog, dark, dialog,
                    palette, opacity, dialog, fontSize, dialog, columns, dialog, dialog, fontSize, dialog, picker,
                    activity, activity.filesDir.path, dialog, dialog, dialog)
            }
            Column { (screen as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
        }
        settle()
    }

    private fun store(activity: ComponentActivity, name: String): AppSettingsStore {
        val file = File(activity.filesDir, "datastore/$name.preferences_pb")
        return AppSettingsStore(activity, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file })
    }

    /** Clicks the clickable node that holds the given text. */
    private fun click(node: SemanticsNode, text: String): Boolean {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)) {
            node.children.forEach { if (click(it, text)) return true }
            node.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
        return node.children.any { click(it, text) }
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

    private fun setTexts(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.SetText) != null) listOf(node) else emptyList()) +
            node.children.flatMap { setTexts(it) }

    private fun toggles(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) listOf(node) else emptyList()) +
            node.children.flatMap { toggles(it) }
}
