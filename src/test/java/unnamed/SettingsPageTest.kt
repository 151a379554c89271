package unnamed

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.net.Uri
import android.os.LocaleList
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * The main window's Settings tab shows a row of each hosted section (the settings screen, logging,
 * desktop and MCP), and the scheme switch stores its setting; the keyboard and app sections show
 * their rows and a switch of each stores its setting; the theme and ambiguous-width rows open their
 * choice dialogs, whose tapped choice is stored, as do the colour scheme row's choices (radio-button rows); the opacity, font size and columns rows' sliders and
 * the scrollback and timeout rows' lists and the Reorder row's screens store what is moved or picked there on OK (the tabs then follow the stored
 * order, and the Connections top bar's Settings still turns to the Settings tab; a screen set to Hide there leaves the tab bar); the keyboard mode row's dialog stores the
 * tapped mode, and the custom mode's flags row a flag's switch; the language row's list applies the tapped language; the touchpad switch sets the desktop's input
 * mode; the View connection log row's dialog shows a logged event, and its Share sends the event's text; a setting exported to a file and changed comes back
 * when that file is imported; a credential keystore whose master key no longer loads shows its warning row once the window starts (a healthy one none), and the row's Reset clears it; the Remote window size row's dialog stores the typed size, Reset font puts the bundled
 * font back; a saved tunnel's row connects it (its Disconnect then brings it down; a connected AnyConnect one's Reconnect brings it up anew), its Edit form stores a changed field under its id (a WireGuard one's Import file reads a picked file in), its Port forwards dialog adds a forward, and its Delete removes it once confirmed (a connected one brought down, its port forwards removed).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {
    @Test
    fun theSettingsTabShowsEachSectionAndASwitchStoresItsSetting() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val store = component.appSettingsStoreProvider.get() as AppSettingsStore
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "MCP agent endpoint" in it }
            for (row in listOf("Switch scheme with the mode", "Connection log", "Touchpad mode", "MCP agent endpoint")) {
                assertTrue("$row in $shown", row in shown)
            }
            // The start's keystore probe finds the healthy keystore so: no warning row shows.
            val healthy = { ShadowLog.getLogsForTag("SettingsKeystore").any { "credential keystore probe -> NONE" in it.msg } }
            val probed = waitForTexts(activity) { healthy() }
            assertTrue(probed.toString(), healthy() && "Credential keystore unusable" !in probed)

            toggles(root(activity))[0].config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { store.terminalAutoSwitchScheme.first() } }
            assertTrue(runBlocking { store.terminalAutoSwitchScheme.first() })
        } finally {
            runBlocking { store.persistFlag("terminalAutoSwitchScheme", false) }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theKeyboardAndAppSectionsShowAndTheirSwitchesStoreTheirSettings() {
        val store = settingsStore()
        @Suppress("UNCHECKED_CAST")
        val excluded = store.secondToggle as Flow<Boolean>
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "Hide from recent apps" in it }
            for (row in listOf("Keyboard layout", "Keyboard mode", "Secure (no suggestions)", "Timeout", "Shizuku", "Root file access")) {
                assertTrue("$row in $shown", row in shown)
            }

            clickable(root(activity), "Intercept Ctrl+Shift+V")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { store.interceptCtrlShiftV.first() } }
            assertTrue(runBlocking { store.interceptCtrlShiftV.first() })

            clickable(root(activity), "Hide from recent apps")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { excluded.first() } }
            assertTrue(runBlocking { excluded.first() })
        } finally {
            runBlocking {
                store.persistFlag("interceptCtrlShiftV", false)
                store.persistFlag("excludeFromRecents", false)
            }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun thePaletteRdpBandwidthKeyboardComposeAndRootSwitchesStoreTheirSettings() {
        val store = settingsStore()
        val rows = linkedMapOf("Apply scheme palette" to store.terminalApplySchemePalette,
            "RDP progressive upgrade" to store.rdpProgressiveUpgrade, "RDP AVC (H.264)" to store.rdpAvcEnabled,
            "Bandwidth auto-suggest" to store.bandwidthAutoSuggest, "Show keyboard in terminal" to store.autoShowKeyboardInTerminal,
            "Compose mode by default" to store.defaultComposeMode, "Root file access" to store.rootFilesEnabled)
        try {
            for ((row, flag) in rows) {
                choose(row, null) { runBlocking { flag.first() } }
                assertTrue(row, runBlocking { flag.first() })
            }
        } finally {
            runBlocking {
                for (name in listOf("terminalApplySchemePalette", "rdpProgressiveUpgrade", "rdpAvcEnabled", "bandwidthAutoSuggest",
                        "autoShowKeyboardInTerminal", "defaultComposeMode")) store.persistFlag(name, false)
                store.persistRootFiles(false)
            }
        }
    }

    @Test
    fun theTwoAndThreeFingerTapRowsDialogsStoreTheTappedAction() {
        val store = settingsStore()
        try {
            choose("Two-finger tap", "Right click") { runBlocking { store.middleClickAction.first() } == "RIGHT_CLICK" }
            assertEquals("RIGHT_CLICK", runBlocking { store.middleClickAction.first() })
            choose("Three-finger tap", "Middle click") { runBlocking { store.leftClickAction.first() } == "MIDDLE_CLICK" }
            assertEquals("MIDDLE_CLICK", runBlocking { store.leftClickAction.first() })
        } finally {
            runBlocking { store.persistText("middleClickAction", "MIDDLE_CLICK"); store.persistText("leftClickAction", "NONE") }
        }
    }

    @Test
    fun theShizukuRowWithoutShizukuOpensItsDownloadPage() {
        var started: Intent? = null
        choose("Shizuku", null) { started = started ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        // No store app handles the market link here, so the download page opens.
        assertEquals(Uri.parse("https://shizuku.rikka.app/download/"), started?.data)
    }

    @Test
    fun theRemoteWindowSizeRowsDialogStoresTheTypedSize() {
        val store = settingsStore()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Remote window size" in it }
            clickable(root(activity), "Remote window size")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val ok = dialogNode("OK")
            val fields = dialogFields()
            fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1600"))
            fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("900"))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            ok.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { listOf(store.windowWidth.first(), store.windowHeight.first()) } == listOf(1600, 900) }
            assertEquals(listOf(1600, 900), runBlocking { listOf(store.windowWidth.first(), store.windowHeight.first()) })
        } finally {
            runBlocking { store.persistNumber("windowWidth", 1920); store.persistNumber("windowHeight", 1080) }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theResetFontRowPutsTheBundledFontBack() {
        val store = settingsStore()
        runBlocking { store.persistBackupDirectory(File(RuntimeEnvironment.getApplication().filesDir, "fonts/Mono.ttf").path) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Reset font" in it }
            clickable(root(activity), "Reset font")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { runBlocking { store.backupDirectory.first() } == null && "Reset font" !in it }
            assertEquals(null, runBlocking { store.backupDirectory.first() })
            assertTrue(shown.toString(), "Reset font" !in shown)
        } finally {
            runBlocking { store.persistBackupDirectory(null) }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theThemeRowsDialogStoresTheTappedTheme() {
        val store = settingsStore()
        choose("Theme", "Dark") { runBlocking { store.themeSetting.first() } == ItemUpdate.DARK }
        try {
            assertEquals(ItemUpdate.DARK, runBlocking { store.themeSetting.first() })
        } finally {
            runBlocking { store.persistText("theme", "SYSTEM") }
        }
    }

    @Test
    fun theAmbiguousWidthRowsDialogStoresTheTappedSetting() {
        val store = settingsStore()
        choose("Ambiguous-width characters", "Wide") { runBlocking { store.ambiwidth.first() } == AmbiwidthSetting.WIDE }
        try {
            assertEquals(AmbiwidthSetting.WIDE, runBlocking { store.ambiwidth.first() })
        } finally {
            runBlocking { store.persistText("ambiwidth", "NARROW") }
        }
    }

    @Test
    fun theColourSchemeRowsChoicesStoreTheTappedScheme() {
        val store = settingsStore()
        var role: Role? = null
        choose("Colour scheme", "Light", tapped = { role = it.config.getOrNull(SemanticsProperties.Role) }) {
            runBlocking { store.terminalColorSchemeSetting.first() } == PrivacyMode.LIGHT
        }
        try {
            // The first commit's scheme choices: each scheme a radio-button row.
            assertEquals(Role.RadioButton, role)
            assertEquals(PrivacyMode.LIGHT, runBlocking { store.terminalColorSchemeSetting.first() })
        } finally {
            runBlocking { store.persistText("terminalColorScheme", "HAVEN") }
        }
    }

    @Test
    fun theOpacityRowsSliderStoresTheMovedOpacity() {
        val store = settingsStore()
        choose("Background opacity", "OK", slide = 0.5f) { runBlocking { store.terminalOpacity.first() } == 0.5f }
        try {
            assertEquals(0.5f, runBlocking { store.terminalOpacity.first() })
        } finally {
            runBlocking { store.persistTerminalOpacity(1.0f) }
        }
    }

    @Test
    fun theFontSizeRowsSliderStoresTheMovedSize() {
        val store = settingsStore()
        choose("Font size", "OK", slide = 20f) { runBlocking { store.fontSize.first() } == 20 }
        try {
            assertEquals(20, runBlocking { store.fontSize.first() })
        } finally {
            runBlocking { store.persistNumber("fontSize", 14) }
        }
    }

    @Test
    fun theColumnsRowsSliderStoresTheMovedValue() {
        val store = settingsStore()
        choose("Columns", "OK", slide = 6f) { runBlocking { store.gridColumns.first() } == 6 }
        try {
            assertEquals(6, runBlocking { store.gridColumns.first() })
        } finally {
            runBlocking { store.persistNumber("gridColumns", 0) }
        }
    }

    @Test
    fun theScrollbackRowsListStoresThePickedLineCount() {
        val store = settingsStore()
        choose("Scrollback", "5000 lines", "OK") { runBlocking { store.historyLength.first() } == 5000 }
        try {
            assertEquals(5000, runBlocking { store.historyLength.first() })
        } finally {
            runBlocking { store.persistNumber("historyLength", 1000) }
        }
    }

    @Test
    fun theTimeoutRowsListStoresThePickedMinutes() {
        val store = settingsStore()
        choose("Timeout", "15 minutes", "OK") { runBlocking { store.idleTimeoutMinutes.first() } == 15 }
        try {
            assertEquals(15, runBlocking { store.idleTimeoutMinutes.first() })
        } finally {
            runBlocking { store.persistIdleTimeout(0) }
        }
    }

    @Test
    fun aCredentialKeystoreThatNoLongerOpensShowsItsWarningRowWhoseResetClearsIt() {
        // A keyset sealed by the device keystore's master key (bytes that are no cleartext keyset),
        // and that key no longer loads.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("haven_credential_keyset_prefs", 0)
        prefs.edit().putString("haven_credential_keyset", "ff").commit()
        CertificateStore.cachedKeyset = null
        Security.addProvider(InvalidatedKeystore())
        var window: MainActivity? = null
        var shown = emptyList<String>()
        try {
            // The row shows once the window starts; its Reset clears it.
            choose("Credential keystore unusable", "Reset", before = { window = it }) {
                shown = DesktopPageTest.texts(root(window!!))
                "Credential keystore unusable" !in shown
            }
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
        // The reset removed the stored keyset and the master key; the probe after it stored a fresh keyset.
        assertTrue(shown.toString(), "Credential keystore unusable" !in shown)
        assertTrue(prefs.getString("haven_credential_keyset", null) != "ff")
    }

    @Test
    fun theReorderRowsDialogStoresTheMovedOrderWhichTheTabsFollow() = onReorderDialog { activity, store ->
        // The last screen (Settings) moved up one place, above Text.
        dialogNode("Move up", last = true).config[SemanticsActions.OnClick].action!!.invoke()
        dialogNode("OK").config[SemanticsActions.OnClick].action!!.invoke()
        val order = listOf("Connections", "Terminal", "Desktop", "Keys", "Files", "Mail", "Settings", "Text")
        waitForTexts(activity) { tabs(root(activity)).map { DesktopPageTest.texts(it).joinToString() } == order }
        assertEquals(order.map { it.lowercase() }, runBlocking { store.screenOrder.first() })
        assertEquals(order, tabs(root(activity)).map { DesktopPageTest.texts(it).joinToString() })
        // The window stays on the Settings page, now the seventh.
        assertEquals("Settings", selectedTab(activity))

        // The Connections top bar's Settings (beside its New group) still turns to the Settings page.
        clickable(root(activity), "Connections")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "New group" in it }
        clickables(root(activity), "Settings").single { node -> node.parent!!.children.any { "New group" in DesktopPageTest.texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val shown = waitForTexts(activity) { "Reorder" in it && selectedTab(activity) == "Settings" }
        assertEquals("Settings", selectedTab(activity))
        assertTrue(shown.toString(), "Reorder" in shown)
    }

    @Test
    fun aScreenHiddenInTheReorderDialogLeavesTheTabBar() = onReorderDialog { activity, store ->
        // The first screen that can be hidden is Terminal: its Hide, then OK.
        dialogNode("Hide").config[SemanticsActions.OnClick].action!!.invoke()
        dialogNode("OK").config[SemanticsActions.OnClick].action!!.invoke()
        val shown = listOf("Connections", "Desktop", "Keys", "Files", "Mail", "Text", "Settings")
        waitForTexts(activity) { tabs(root(activity)).map { DesktopPageTest.texts(it).joinToString() } == shown }
        assertEquals(mapOf("terminal" to DisplayMode.HIDE), runBlocking { store.tabVisibilityModes.first() })
        assertEquals(shown, tabs(root(activity)).map { DesktopPageTest.texts(it).joinToString() })
        // The window stays on the Settings page, now the seventh.
        assertEquals("Settings", selectedTab(activity))
    }

    /** The Settings tab's Reorder dialog opened on a new window; after [act], the stored order and visibility are cleared. */
    private fun onReorderDialog(act: (MainActivity, AppSettingsStore) -> Unit) {
        val store = settingsStore()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Reorder" in it }
            clickable(root(activity), "Reorder")!!.config[SemanticsActions.OnClick].action!!.invoke()
            act(activity, store)
        } finally {
            runBlocking { store.persistText("tabVisibility", ""); store.persistText("screenOrder", "") }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theKeyboardModeDialogStoresTheModeAndTheCustomModesFlagsStoreTheirSetting() {
        val store = settingsStore()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Keyboard mode" in it }
            clickable(root(activity), "Keyboard mode")!!.config[SemanticsActions.OnClick].action!!.invoke()
            dialogNode("Custom").config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { store.customImeFlagsEnabled.first() } }
            assertEquals(listOf(false, true, false),
                runBlocking { listOf(store.rawKeyboardMode.first(), store.customImeFlagsEnabled.first(), store.allowStandardKeyboard.first()) })

            // The custom mode shows its flags row, whose switches store the IME flags.
            waitForTexts(activity) { "Custom keyboard flags" in it }
            clickable(root(activity), "Custom keyboard flags")!!.config[SemanticsActions.OnClick].action!!.invoke()
            dialogNode("Auto-correct").config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { store.imeFlagAutoCorrect.first() } }
            assertTrue(runBlocking { store.imeFlagAutoCorrect.first() })
        } finally {
            runBlocking {
                store.persistKeyboardModeFlags(false, false, false)
                store.persistFlag("imeFlagAutoCorrect", false)
            }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theLanguageRowsListAppliesTheTappedLanguage() {
        val locales = RuntimeEnvironment.getApplication().getSystemService(LocaleManager::class.java)!!
        choose("Language", "English") { locales.applicationLocales.toLanguageTags() == "en" }
        try {
            assertEquals("en", locales.applicationLocales.toLanguageTags())
        } finally {
            locales.applicationLocales = LocaleList.getEmptyLocaleList()
        }
    }

    @Test
    fun theViewConnectionLogRowShowsALoggedEventWhichItsShareSends() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val profile = ConnectionProfile("Log box", "box.lan", 22, "me", "SSH")
        runBlocking {
            component.profileRepository().encryptAndSave(profile)
            (component.connectionLogRepositoryProvider.get() as ConnectionLogRepository)
                .logEvent(profile.id, ConnectionStatus2.FAILED, 1500L, "auth refused by box.lan")
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "View connection log" in it }
            clickable(root(activity), "View connection log")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val share = dialogNode("Share")
            val entry = DesktopPageTest.texts(dialogRoot()).single { "auth refused by box.lan" in it }
            assertTrue(entry, "Log box: FAILED (1500 ms)" in entry)

            share.config[SemanticsActions.OnClick].action!!.invoke()
            val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("Haven connection log: Log box", sent.getStringExtra(Intent.EXTRA_SUBJECT))
            assertTrue("auth refused by box.lan" in sent.getStringExtra(Intent.EXTRA_TEXT)!!)
        } finally {
            runBlocking { component.profileRepository().deleteProfile(profile.id) }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theTouchpadSwitchSetsTheDesktopsInputMode() {
        val store = settingsStore()
        choose("Touchpad mode", null) { runBlocking { store.desktopInputMode.first() } == "TOUCHPAD" }
        try {
            assertEquals("TOUCHPAD", runBlocking { store.desktopInputMode.first() })
        } finally {
            runBlocking { store.persistText("desktopInputMode", "TOUCHSCREEN") }
        }
    }

    @Test
    fun anExportThenAnImportBringsAChangedSettingBack() {
        val store = settingsStore()
        val file = File(RuntimeEnvironment.getApplication().filesDir, "exported-settings.json")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            runBlocking { store.persistFlag("terminalAutoSwitchScheme", true) }
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Export settings" in it }
            clickable(root(activity), "Export settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val export = picked(activity)
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, export.intent.action)
            shadowOf(activity).receiveResult(export.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            waitForTexts(activity) { file.length() > 0 }

            runBlocking { store.persistFlag("terminalAutoSwitchScheme", false) }
            clickable(root(activity), "Import settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val import = picked(activity)
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, import.intent.action)
            shadowOf(activity).receiveResult(import.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            waitForTexts(activity) { runBlocking { store.terminalAutoSwitchScheme.first() } }
            assertTrue(runBlocking { store.terminalAutoSwitchScheme.first() })
        } finally {
            runBlocking { store.persistFlag("terminalAutoSwitchScheme", false) }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun aSavedTunnelsRowOnTheSettingsTabConnectsIt() = onSettingsTabWithATunnel { activity, _, saved ->
        val shown = waitForTexts(activity) { "home" in it && "Connect" in it }
        assertTrue("Tunnels in $shown", "Tunnels" in shown)
        clickable(root(activity), "Connect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val model = ViewModelProvider(activity)[VpnProfileEditor::class.java]
        waitForTexts(activity) { model.entries.value == setOf(saved.id) && "Disconnect" in it }
        assertEquals(setOf(saved.id), model.entries.value)
    }

    /** A Yggdrasil tunnel whose form names an underlay tunnel: its row's Connect brings that carrier tunnel up too. */
    @Test
    fun aYggdrasilTunnelsConnectBringsUpItsUnderlayTunnel() {
        val carrier = TunnelConfig("carrier", "TAILSCALE", "tskey-auth-test".toByteArray())
        onSettingsTabWithATunnel(TunnelConfig("home", "YGGDRASIL",
            """{"PrivateKey":"pk1","Peers":["tcp://peer.example.test:1234"],"Listen":[],"havenUnderlayTunnelId":"${carrier.id}"}""".toByteArray()),
        ) { activity, store, saved ->
            val tunnels = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent).callDispatcherProvider.get() as CallDispatcher
            runBlocking { store.saveConfig(carrier) }
            try {
                waitForTexts(activity) { "home" in it && "carrier" in it && it.count { t -> t == "Connect" } == 2 }
                fun row(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { row(it) }
                    ?: node.takeIf { DesktopPageTest.texts(it).let { t -> "home" in t && "Connect" in t } }
                DesktopPageTest.clickable(row(root(activity))!!, "Connect")!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { tunnels.getEntries().value[saved.id] == TunnelState.RUNNING }
                assertEquals(TunnelState.RUNNING, tunnels.getEntries().value[carrier.id])
            } finally {
                runBlocking { withTimeoutOrNull(5_000) { tunnels.stop(carrier.id) }; store.deleteConfig(carrier.id) }
            }
        }
    }

    @Test
    fun aConnectedTunnelsDisconnectOnTheSettingsTabBringsItDown() = onSettingsTabWithATunnel { activity, _, saved ->
        waitForTexts(activity) { "home" in it && "Connect" in it }
        clickable(root(activity), "Connect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val model = ViewModelProvider(activity)[VpnProfileEditor::class.java]
        waitForTexts(activity) { model.entries.value == setOf(saved.id) && "Disconnect" in it }
        clickable(root(activity), "Disconnect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { (model.entries.value as Set<*>).isEmpty() && "Connect" in it }
        assertEquals(emptySet<String>(), model.entries.value)
    }

    @Test
    fun aConnectedAnyConnectTunnelsReconnectOnTheSettingsTabBringsItUpAnew() = onSettingsTabWithATunnel(
        TunnelConfig("home", "ANYCONNECT", """{"server":"vpn.example.test","username":"alice","password":"pw1"}""".toByteArray()),
    ) { activity, _, saved ->
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val tunnels = component.callDispatcherProvider.get() as CallDispatcher
        waitForTexts(activity) { "home" in it && "Connect" in it }
        clickable(root(activity), "Connect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "Reconnect" in it && tunnels.socksServers.value[saved.id] != null }
        val first = tunnels.socksServers.value[saved.id]
        clickable(root(activity), "Reconnect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "Reconnect" in it && tunnels.socksServers.value[saved.id].let { now -> now != null && now !== first } }
        val again = tunnels.socksServers.value[saved.id]
        assertTrue("a new tunnel in place of $first: $again", again != null && again !== first)
    }

    @Test
    fun aTunnelsDeleteOnTheSettingsTabRemovesItOnceConfirmed() = onSettingsTabWithATunnel { activity, store, _ ->
        waitForTexts(activity) { "home" in it && "Delete" in it }
        clickable(root(activity), "Delete")!!.config[SemanticsActions.OnClick].action!!.invoke()
        dialogNode("Delete").config[SemanticsActions.OnClick].action!!.invoke()
        val shown = waitForTexts(activity) { runBlocking { store.loadAllConfigs() }.isEmpty() && "home" !in it }
        assertEquals(emptyList<TunnelConfig>(), runBlocking { store.loadAllConfigs() })
        assertTrue("no tunnel row in $shown", "home" !in shown)
    }

    @Test
    fun aConnectedTunnelDeletedOnTheSettingsTabIsBroughtDown() = onSettingsTabWithATunnel { activity, store, saved ->
        val tunnels = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent).callDispatcherProvider.get() as CallDispatcher
        waitForTexts(activity) { "home" in it && "Connect" in it }
        clickable(root(activity), "Connect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { tunnels.getEntries().value[saved.id] == TunnelState.RUNNING && "Disconnect" in it }
        clickable(root(activity), "Delete")!!.config[SemanticsActions.OnClick].action!!.invoke()
        dialogNode("Delete").config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { runBlocking { store.loadAllConfigs() }.isEmpty() }
        assertTrue("${tunnels.getEntries().value}", tunnels.getEntries().value[saved.id] != TunnelState.RUNNING)
    }

    @Test
    fun aTunnelDeletedOnTheSettingsTabTakesItsPortForwardsWithIt() = onSettingsTabWithATunnel { activity, store, saved ->
        val forwards = addForwardInDialog(activity)
        try {
            waitForTexts(activity) { forwards.activeRules.value.isNotEmpty() }
            dialogNode("Close").config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { WindowManagerGlobal.getInstance().windowViews.size == 1 && "Delete" in it }
            clickable(root(activity), "Delete")!!.config[SemanticsActions.OnClick].action!!.invoke()
            dialogNode("Delete").config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { store.loadAllConfigs() }.isEmpty() && forwards.activeRules.value.isEmpty() }
            assertEquals(emptyList<ResultWrapper>(), forwards.activeRules.value.filter { it.tunnelConfigId == saved.id })
        } finally {
            runBlocking { forwards.activeRules.value.forEach { forwards.removeRuleById(it.id) } }
        }
    }

    @Test
    fun aTunnelsPortForwardsDialogAddsAForwardThroughTheManager() = onSettingsTabWithATunnel { activity, _, saved ->
        val forwards = addForwardInDialog(activity)
        try {
            var listed = emptyList<String>()
            waitForTexts(activity) {
                listed = DesktopPageTest.texts(dialogRoot())
                forwards.activeRules.value.isNotEmpty() && listed.any { "files.example.test:22" in it }
            }
            val rule = forwards.activeRules.value.single()
            assertEquals(listOf(saved.id, "TCP", "18022", "files.example.test", "22"),
                listOf(rule.tunnelConfigId, rule.protocol.name, "${rule.localPort}", rule.remoteHost, "${rule.remotePort}"))
            assertTrue("the forward listed in $listed", listed.any { "18022" in it && "files.example.test:22" in it })
        } finally {
            runBlocking { forwards.activeRules.value.forEach { forwards.removeRuleById(it.id) } }
        }
    }

    @Test
    fun aTunnelsPortForwardsDialogRemovesAForwardThroughTheManager() = onSettingsTabWithATunnel { activity, _, _ ->
        val forwards = addForwardInDialog(activity)
        try {
            waitForTexts(activity) {
                forwards.activeRules.value.isNotEmpty() && DesktopPageTest.texts(dialogRoot()).any { "files.example.test:22" in it }
            }
            dialogNode("Remove").config[SemanticsActions.OnClick].action!!.invoke()
            var listed = emptyList<String>()
            waitForTexts(activity) {
                listed = DesktopPageTest.texts(dialogRoot())
                forwards.activeRules.value.isEmpty() && listed.none { "files.example.test:22" in it }
            }
            assertEquals(emptyList<ResultWrapper>(), forwards.activeRules.value)
            assertTrue("no forward listed in $listed", listed.none { "files.example.test:22" in it })
        } finally {
            runBlocking { forwards.activeRules.value.forEach { forwards.removeRuleById(it.id) } }
        }
    }

    @Test
    fun aTunnelsEditFormStoresTheChangedFieldUnderItsId() = onSettingsTabWithATunnel(
        TunnelConfig("home", "NETBIRD", """{"setupKey":"k1","rosenpass":false}""".toByteArray()),
    ) { activity, store, saved ->
        val edited = editTunnelField(activity, store, saved, "k1", "k2")
        val blob = NetbirdConfigBlob.fromJsonBytes(edited.configText)!!
        assertEquals(listOf("home", "NETBIRD", "k2", false), listOf(edited.label, edited.type, blob.setupKey, blob.rosenpass))
    }

    @Test
    fun aTailscaleTunnelsEditFormStoresTheChangedAuthKeyAsTheTunnelReadsIt() = onSettingsTabWithATunnel { activity, store, saved ->
        val edited = editTunnelField(activity, store, saved, "tskey-auth-test", " tskey-auth-new ")
        assertEquals(listOf("home", "TAILSCALE", "tskey-auth-new"), listOf(edited.label, edited.type, ViewUtilsKt.parseAuthConfig(edited.configText).authKey))
        assertEquals("tskey-auth-new", JSONObject(String(edited.configText)).getString("authKey"))
    }

    @Test
    fun aYggdrasilTunnelsEditFormStoresTheChangedMtuAsTheTunnelReadsIt() = onSettingsTabWithATunnel(
        TunnelConfig("home", "YGGDRASIL", """{"PrivateKey":"pk1","Peers":["tls://peer.example.test:443"],"Listen":[],"IfMTU":1280}""".toByteArray()),
    ) { activity, store, saved ->
        val edited = editTunnelField(activity, store, saved, "1280", " 1400 ")
        assertEquals(listOf("home", "YGGDRASIL"), listOf(edited.label, edited.type))
        assertEquals(WireGuardConfig(1400, "pk1", "", "", listOf("tls://peer.example.test:443"), emptyList()),
            NetworkUtils.parseWireGuardConfig(edited.configText))
    }

    @Test
    fun anAnyConnectTunnelsEditFormStoresTheChangedUsernameAsTheTunnelReadsIt() = onSettingsTabWithATunnel(
        TunnelConfig("home", "ANYCONNECT", """{"server":"vpn.example.test","username":"alice","password":"pw1"}""".toByteArray()),
    ) { activity, store, saved ->
        val edited = editTunnelField(activity, store, saved, "alice", " bob ")
        val blob = AnyConnectConfigBlob.fromJsonBytes(edited.configText)!!
        assertEquals(listOf("home", "ANYCONNECT", "vpn.example.test", "bob", "pw1"),
            listOf(edited.label, edited.type, blob.server, blob.username, blob.password))
    }

    @Test
    fun aWireGuardTunnelsEditFormImportsAPickedFileWhichSaveStores() = onSettingsTabWithATunnel(
        TunnelConfig("home", "WIREGUARD", WIREGUARD_CONFIG.format("10.7.0.2").toByteArray()),
    ) { activity, store, saved ->
        val file = File(activity.filesDir, "office.conf").apply { writeText(WIREGUARD_CONFIG.format("10.7.0.9")) }
        waitForTexts(activity) { "home" in it && "Edit" in it }
        clickable(root(activity), "Edit")!!.config[SemanticsActions.OnClick].action!!.invoke()
        dialogNode("Import file").config[SemanticsActions.OnClick].action!!.invoke()
        val request = picked(activity)
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        dialogNode("Save").config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "10.7.0.9" in String(runBlocking { store.loadCachedConfig(saved.id) }!!.configText) }
        assertEquals(WIREGUARD_CONFIG.format("10.7.0.9"), String(runBlocking { store.loadCachedConfig(saved.id) }!!.configText))
    }

    /**
     * Opens the tunnel row's Edit, sets the field showing [from] to [to] and taps Save; gives the
     * config stored again once it holds [to] trimmed and the form has closed.
     */
    private fun editTunnelField(activity: MainActivity, store: TunnelConfigStore, saved: TunnelConfig, from: String, to: String): TunnelConfig {
        waitForTexts(activity) { "home" in it && "Edit" in it }
        clickable(root(activity), "Edit")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val save = dialogNode("Save")
        val field = dialogFields().single { it.config.getOrNull(SemanticsProperties.EditableText)?.text == from }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(to))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        save.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) {
            String(runBlocking { store.loadCachedConfig(saved.id) }!!.configText).contains(to.trim()) &&
                WindowManagerGlobal.getInstance().windowViews.size == 1
        }
        return runBlocking { store.loadCachedConfig(saved.id) }!!
    }

    /**
     * Opens the tunnel row's Port forwards, fills in a TCP forward from loopback 18022 to
     * files.example.test:22 and taps Add; gives the port forward manager the forward goes to.
     */
    private fun addForwardInDialog(activity: MainActivity): PortForwardManager2 {
        waitForTexts(activity) { "home" in it && "Port forwards" in it }
        clickable(root(activity), "Port forwards")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val add = dialogNode("Add")
        val fields = dialogFields()
        listOf("18022", "files.example.test", "22").forEachIndexed { i, text ->
            fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        add.config[SemanticsActions.OnClick].action!!.invoke()
        return ViewModelProvider(activity)[VpnProfileEditor::class.java].portForwardManager
    }

    /**
     * Saves [saved] (a Tailscale tunnel "home", the tunnel stand-in, unless given), opens MainActivity's Settings tab and
     * runs [act] there; the tunnel is stopped and removed after.
     */
    private fun onSettingsTabWithATunnel(
        saved: TunnelConfig = TunnelConfig("home", "TAILSCALE", "tskey-auth-test".toByteArray()),
        act: (MainActivity, TunnelConfigStore, TunnelConfig) -> Unit,
    ) {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val store = component.tunnelConfigStoreProvider.get() as TunnelConfigStore
        runBlocking { store.saveConfig(saved) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            act(activity, store, saved)
        } finally {
            // A Connect still under way holds the manager's lock on this (the main) thread: the wait is bounded.
            runBlocking {
                withTimeoutOrNull(5_000) { (component.callDispatcherProvider.get() as CallDispatcher).stop(saved.id) }
                store.deleteConfig(saved.id)
            }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The document picker the window starts (frames run until it does). */
    private fun picked(activity: MainActivity): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        waitForTexts(activity) { request = request ?: shadowOf(activity).nextStartedActivityForResult; request != null }
        return request ?: throw AssertionError("no document picker started")
    }

    private fun settingsStore(): AppSettingsStore =
        ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent).appSettingsStoreProvider.get() as AppSettingsStore

    /**
     * Opens the Settings tab, taps [row], moves the dialog's slider to [slide] (if given), then taps
     * each of [choices] (if any) in the dialog it opens; waits until [stored].
     */
    private fun choose(row: String, vararg choices: String?, slide: Float? = null, tapped: (SemanticsNode) -> Unit = {},
                       before: (MainActivity) -> Unit = {}, stored: () -> Boolean) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            before(activity)
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { row in it }
            clickable(root(activity), row)!!.config[SemanticsActions.OnClick].action!!.invoke()
            if (slide != null) dialogSlider().config[SemanticsActions.SetProgress].action!!.invoke(slide)
            for (choice in choices) if (choice != null) dialogNode(choice).also(tapped).config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { stored() }
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The dialog window's (first or [last]) node that acts on a tap and shows [label] (frames run until it shows). */
    private fun dialogNode(label: String, last: Boolean = false): SemanticsNode {
        for (i in 0 until 300) {
            val views = WindowManagerGlobal.getInstance().windowViews
            val root = if (views.size > 1) MacroPresetContentTest.root(views.last()) else null
            if (root != null) {
                root.measureAndLayoutForTest()
                val node = root.semanticsOwner.unmergedRootSemanticsNode
                (if (last) clickables(node, label).firstOrNull() else clickable(node, label))?.let { return it }
            }
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        throw AssertionError("no dialog shows $label")
    }

    /** The dialog window's root node. */
    private fun dialogRoot(): SemanticsNode {
        val root = MacroPresetContentTest.root(WindowManagerGlobal.getInstance().windowViews.last())
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    /** The dialog window's text fields, in the window's order. */
    private fun dialogFields(): List<SemanticsNode> {
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap { fields(it) }
        return fields(dialogRoot())
    }

    /** The dialog window's slider (frames run until it shows). */
    private fun dialogSlider(): SemanticsNode {
        for (i in 0 until 100) {
            val views = WindowManagerGlobal.getInstance().windowViews
            val root = if (views.size > 1) MacroPresetContentTest.root(views.last()) else null
            if (root != null) {
                root.measureAndLayoutForTest()
                sliders(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull()?.let { return it }
            }
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("no dialog shows a slider")
    }

    private fun sliders(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.SetProgress) != null) listOf(node) else emptyList()) +
            node.children.flatMap { sliders(it) }

    /** The clickables holding [text], the window's last first. */
    private fun clickables(node: SemanticsNode, text: String): List<SemanticsNode> =
        node.children.reversed().flatMap { clickables(it, text) } +
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in DesktopPageTest.texts(it) })

    /** The tab row's tabs, in the row's order. */
    private fun tabs(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.getOrNull(SemanticsProperties.Role) == Role.Tab) listOf(node) else node.children.flatMap { tabs(it) }

    /** The selected tab's label. */
    private fun selectedTab(activity: Activity): String? =
        tabs(root(activity)).firstOrNull { it.config.getOrNull(SemanticsProperties.Selected) == true }?.let { DesktopPageTest.texts(it).joinToString() }

    private companion object {
        /** A WireGuard config whose interface address is the format's argument. */
        const val WIREGUARD_CONFIG = "[Interface]\nPrivateKey = aGF2ZW4td2lyZWd1YXJkLXRlc3Qta2V5LTMyYnl0ZXM=\nAddress = %s/32\n\n" +
            "[Peer]\nPublicKey = cGVlci13aXJlZ3VhcmQtdGVzdC1rZXktMzJieXRlcyE=\nAllowedIPs = 0.0.0.0/0\n"
    }

    private fun toggles(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) listOf(node) else emptyList()) +
            node.children.flatMap { toggles(it) }
}

/**
 * The device keystore once the credential master key is invalidated (as a new lock screen does): the
 * key is still listed but no longer loads, until it is deleted. It holds no other key.
 */
private class InvalidatedKeystore : Provider("AndroidKeyStore", "1.0", "device keystore stand-in") {
    private var listed = true

    init {
        val store = object : KeyStoreSpi() {
            override fun engineContainsAlias(alias: String) = listed && alias == "haven_credential_master"
            override fun engineGetKey(alias: String, password: CharArray?): Key? =
                if (engineContainsAlias(alias)) throw UnrecoverableKeyException("key permanently invalidated") else null
            override fun engineDeleteEntry(alias: String) {
                listed = listed && alias != "haven_credential_master"
            }
            override fun engineLoad(stream: InputStream?, password: CharArray?) {}
            override fun engineStore(stream: OutputStream?, password: CharArray?) {}
            override fun engineAliases(): Enumeration<String> = Collections.emptyEnumeration()
            override fun engineSize() = 0
            override fun engineIsKeyEntry(alias: String) = engineContainsAlias(alias)
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineGetCreationDate(alias: String): Date? = null
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {}
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) {}
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) {}
        }
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", store.javaClass.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = store
        })
    }
}
