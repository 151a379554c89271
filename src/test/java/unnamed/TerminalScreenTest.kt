package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.talrelix.terminal.ImeInputView
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager
import java.nio.file.Files
import java.io.File
import android.graphics.Typeface
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.LoadedFontFamily
import kotlinx.coroutines.flow.first
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyTypeface
import java.util.concurrent.TimeUnit
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.shell.ProcessShellFactory
import org.apache.sshd.server.shell.ShellFactory
import org.apache.sshd.server.Environment
import org.apache.sshd.server.ExitCallback
import org.apache.sshd.server.Signal
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import java.io.InputStream
import java.io.OutputStream

/**
 * The main window's Terminal page is the first commit's terminal screen (TerminalScreen): it shows a local
 * shell tab's output (drawn at the settings' font size, sized to the rows and columns its pane fits, as stty size tells; an SSH tab's server is told
 * that size by a window-change request), keys typed on it and text the soft keyboard commits through its input view or the key
 * bar's Paste key sends reach the shell, the key bar's Ctrl and Alt apply to the next character typed and its Shift to its next Tab only; its tab
 * bar shows the tabs' titles, a tab's tap makes it the current one, and a tab's long press opens its options sheet
 * (the first commit's SessionOptionsSheet), whose close button closes the tab, whose Move up puts it before its
 * neighbour, whose New tab opens another tab of its profile, whose item of a saved profile with no tab opens that
 * profile in a new tab, and whose rename item renames the tab's tmux session
 * on the server (an SSH server on loopback whose commands run the real tmux); an SSH tab's Session info shows its
 * name, type and user@host:port in the info dialog and its Reconnect replaces its session by a new one of its profile; on a wide window the sheet's item of
 * another tab shows that tab beside the current one, and its Close split goes back to one pane. A key put on the key bar in the Settings tab's keyboard layout
 * editor shows on the page's key bar, and the keyboard mode picked there is the mode the input view's EditorInfo takes.
 * A local shell left while the app is in the background stops after the settings' idle timeout. The Hide key bar toggle under the
 * pane takes the key bar away (it then reads Show key bar) and brings it back.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalScreenTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun theTerminalScreenShowsTheSessionAndSendsItKeys() {
        val profile = localProfile("Shell", "echo page-\$((6*7))")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = terminalPage(activity)
        runBlocking { model.addLocalTabForProfile(profile.id) }
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "page-42" } }
            // Typed on the page: the shell runs it and prints its output as a line of its own.
            val view = MacroPresetContentTest.root(activity.window.decorView) as View
            view.requestFocus()
            ShadowLooper.idleMainLooper()
            for (event in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("echo typed\n".toCharArray())) {
                activity.dispatchKeyEvent(event)
            }
            val typed = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "typed" } }
            // Committed by the soft keyboard through the terminal's input view's connection.
            val input = imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo())
            input.commitText("echo ime-\$((2*3))\n", 1)
            val committed = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "ime-6" } }
            // Pasted through the key bar under the terminal: its Paste key sends the clipboard's text.
            val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
            clipboard.setPrimaryClip(ClipData.newPlainText("", "echo pasted-\$((3*3))\n"))
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Paste")!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            val pasted = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "pasted-9" } }
            // Ctrl latched on the key bar, then "c" from the soft keyboard: the shell reads 0x03 (ETX).
            val ctrlC = readAfter(activity, input, "03", "Ctrl", typed = "c")
            // Alt latched on the key bar, then "x": the shell reads ESC x.
            val altX = readAfter(activity, input, "1b 78", "Alt", typed = "x")
            // Shift on the key bar, then its Tab: the shell reads Back-Tab (ESC [ Z); the next Tab is a plain one.
            val backTab = readAfter(activity, input, "1b 5b 5a", "Shift", "Tab")
            val plainTab = readAfter(activity, input, "09", "Tab")
            assertTrue(shown.toString(), shown.any { shellLine(it) == "page-42" })
            assertTrue(typed.toString(), typed.any { shellLine(it) == "typed" })
            assertTrue(committed.toString(), committed.any { shellLine(it) == "ime-6" })
            assertTrue(pasted.toString(), pasted.any { shellLine(it) == "pasted-9" })
            assertTrue(ctrlC.toString(), ctrlC.any { shellLine(it) == "03" })
            assertTrue(altX.toString(), altX.any { shellLine(it) == "1b 78" })
            assertTrue(backTab.toString(), backTab.any { shellLine(it) == "1b 5b 5a" })
            assertTrue(plainTab.toString(), plainTab.any { shellLine(it) == "09" })
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun aLocalShellsSizeIsTheRowsAndColumnsItsPaneFits() = withShellTab("Size", "size", 7) { activity ->
        imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo()).commitText("stty size\n", 1)
        val size = Regex("(\\d+) (\\d+)")
        DesktopPageTest.waitForTexts(activity) { texts -> texts.any { size.matches(shellLine(it)) } }
        val row = textNode(DesktopPageTest.root(activity)) { size.matches(shellLine(it)) }!!
        assertEquals(paneFits(row), shellLine(row.config[SemanticsProperties.Text].single().text))
    }

    @Test
    fun aLocalShellIsDrawnAtTheSettingsFontSize() {
        val store = component.appSettingsStoreProvider.get() as AppSettingsStore
        runBlocking { store.persistNumber("fontSize", 20) }
        try {
            withShellTab("Text size", "font", 8) { activity ->
                val layouts = ArrayList<TextLayoutResult>()
                textNode(DesktopPageTest.root(activity)) { shellLine(it) == "font-64" }!!
                    .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
                assertEquals(20f, layouts.single().layoutInput.style.fontSize.value)
            }
        } finally {
            runBlocking { store.persistNumber("fontSize", 14) }
        }
    }

    /** A local tab [name] on the Terminal page, once its shell printed "[word]-[n]*[n]" ([body] then runs); closed after. */
    private fun withShellTab(name: String, word: String, n: Int, body: (MainActivity) -> Unit) {
        val profile = localProfile(name, "echo $word-\$(($n*$n))")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = terminalPage(activity)
        runBlocking { model.addLocalTabForProfile(profile.id) }
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "$word-${n * n}" } }
            body(activity)
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun anIdleLocalShellStopsAfterTheSettingsIdleTimeoutWhileTheAppIsInTheBackground() {
        val profile = localProfile("Idle", "echo idle-\$((4*4))")
        val store = component.appSettingsStoreProvider.get() as AppSettingsStore
        runBlocking { store.persistIdleTimeout(5) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = terminalPage(activity)
        runBlocking { model.addLocalTabForProfile(profile.id) }
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "idle-16" } }
            val id = model.sessionsFlow.value.single().sessionId
            // The window stopped: the app is in the background from this clock time on.
            controller.pause().stop()
            // The stored timeout is read (a moment of real time), while the clock moves on a minute at a time.
            var minutes = 0
            while (sessions.sessions.value[id]?.status == SessionStatus.CONNECTED && minutes < 8) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
                minutes++
            }
            assertEquals(SessionStatus.DISCONNECTED, sessions.sessions.value[id]?.status)
            assertTrue("stopped after $minutes minutes", minutes >= 5)
        } finally {
            runBlocking { store.persistIdleTimeout(0) }
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theSettingsTerminalFontIsTheFontTheScreenDrawsIn() {
        val profile = localProfile("Font", "echo font-\$((5*5))")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val font = File(activity.filesDir, "imports/Mono.ttf").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        // Stored as the Settings tab's Terminal font row stores a picked file.
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        settings.setBackupDirectory(font.path)
        val deadline = System.currentTimeMillis() + 5000
        while (runBlocking { settings.settings.backupDirectory.first() } != font.path && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        val model = terminalPage(activity)
        runBlocking { model.addLocalTabForProfile(profile.id) }
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "font-25" } }
            val row = textNode(DesktopPageTest.root(activity)) { shellLine(it) == "font-25" }!!
            val layouts = ArrayList<TextLayoutResult>()
            row.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            val family = layouts.single().layoutInput.style.fontFamily as LoadedFontFamily
            val drawn = family.typeface.javaClass.declaredFields.first { it.type == Typeface::class.java }
                .apply { isAccessible = true }.get(family.typeface) as Typeface
            assertEquals(font.name, (Shadow.extract(drawn) as ShadowLegacyTypeface).fontDescription.familyName)
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theSettingsKeyboardLayoutEditorsRowsAreTheKeyBarsRows() {
        val profile = localProfile("Keys", "echo keys-\$((4*4))")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        var model: TerminalViewModel? = null
        try {
            // The Settings tab's keyboard layout row opens the key bar editor: F1 put on the first row, then Save.
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Keyboard layout" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Keyboard layout")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForDialogNode(activity, "F1's Row 1") { slot(it, "F1", "Row 1") }.config[SemanticsActions.OnClick].action!!.invoke()
            waitForDialog(activity, "Save").config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { runBlocking { KeyItemEntry(KeyItem.F1) in settings.snippetLayoutFlow.first().firstRow() } }
            assertTrue(runBlocking { KeyItemEntry(KeyItem.F1) in settings.snippetLayoutFlow.first().firstRow() })
            // The Terminal tab's key bar under a session shows it.
            model = terminalPage(activity)
            runBlocking { model.addLocalTabForProfile(profile.id) }
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "keys-16" } && "F1" in texts }
            assertTrue(shown.toString(), DesktopPageTest.clickable(DesktopPageTest.root(activity), "F1") != null)
        } finally {
            model?.sessionsFlow?.value?.forEach { sessions.removeSession(it.sessionId) }
            runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { settings.saveSnippetLayout(KeyBarDefaults.data, it) } }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** In the key bar editor, the [choice] slot that follows the key labelled [key]. */
    private fun slot(node: SemanticsNode, key: String, choice: String): SemanticsNode? {
        val at = node.children.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(key) }
        return if (at >= 0) node.children.drop(at + 1).take(3).firstOrNull { choice in DesktopPageTest.texts(it) }
        else node.children.firstNotNullOfOrNull { slot(it, key, choice) }
    }

    @Test
    fun theSettingsKeyboardModeIsTheModeOfTheTerminalsInput() {
        val profile = localProfile("Mode", "echo mode-\$((5*5))")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        val model = terminalPage(activity)
        runBlocking { model.addLocalTabForProfile(profile.id) }
        try {
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "mode-25" } }
            // The secure mode (nothing stored): a visible password without suggestions.
            val secure = EditorInfo().also { imeView(activity.window.decorView)!!.onCreateInputConnection(it) }
            // The Settings tab's keyboard mode row: Standard keyboard tapped.
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Keyboard mode" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Keyboard mode")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForDialog(activity, "Standard keyboard").config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { runBlocking { settings.allowStandardKeyboard.first() } }
            // Back on the Terminal tab, the terminal's input view builds its EditorInfo for the standard keyboard.
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Terminal")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val standard = EditorInfo()
            DesktopPageTest.waitForTexts(activity) {
                imeView(activity.window.decorView)?.onCreateInputConnection(standard)
                standard.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT)
            }
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                secure.inputType)
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT, standard.inputType)
        } finally {
            runBlocking { settings.persistKeyboardModeFlags(false, false, false) }
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun textNode(node: SemanticsNode, match: (String) -> Boolean): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { match(it.text) } == true &&
            n.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null }
            ?: node.children.firstNotNullOfOrNull { textNode(it, match) }

    @Test
    fun withNoTabTheNewSessionButtonTurnsToTheConnectionsPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Terminal")!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { texts -> "New session" in texts }
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            assertEquals(ScreenRoute.Terminal, screens.selectedScreen.value)
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "New session")!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            assertEquals(ScreenRoute.Connections, screens.selectedScreen.value)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theTabBarShowsEachTabsTitleAndATabsMenuClosesIt() {
        withTwoTabs { activity, model, sessions ->
            val titles = DesktopPageTest.waitForTexts(activity) { texts -> "First" in texts && "Second" in texts }
            val closed = model.sessionsFlow.value.single { it.name == "Second" }.sessionId
            tabMenu(activity, "Second", "Close tab")
            val after = DesktopPageTest.waitForTexts(activity) { texts -> "Second" !in texts }
            assertTrue(titles.toString(), "First" in titles && "Second" in titles)
            assertTrue(after.toString(), "Second" !in after && "First" in after)
            assertEquals(listOf("First"), model.sessionsFlow.value.map { it.name })
            assertTrue(closed !in sessions.sessions.value)
        }
    }

    @Test
    fun theHideKeyBarToggleTakesTheKeyBarAwayAndShowKeyBarBringsItBack() {
        withTwoTabs { activity, _, _ ->
            DesktopPageTest.waitForTexts(activity) { texts -> "Hide key bar" in texts && "Esc" in texts }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Hide key bar")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val hidden = DesktopPageTest.waitForTexts(activity) { texts -> "Show key bar" in texts && "Esc" !in texts }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Show key bar")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> "Hide key bar" in texts && "Esc" in texts }
            assertTrue(hidden.toString(), "Show key bar" in hidden && "Esc" !in hidden)
            assertTrue(shown.toString(), "Hide key bar" in shown && "Esc" in shown)
        }
    }

    @Test
    fun aTappedTabBecomesTheCurrentOneAndItsShellShows() {
        withTwoTabs { activity, model, _ ->
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "second-9" } }
            tab(DesktopPageTest.root(activity), "First")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "first-4" } }
            assertEquals("First", model.sessionsFlow.value[model.currentIndex.value].name)
            assertTrue(shown.toString(), shown.any { shellLine(it) == "first-4" } && shown.none { shellLine(it) == "second-9" })
        }
    }

    @Test
    fun aTabsOptionsSheetsMoveUpPutsItBeforeItsNeighbour() {
        withTwoTabs { activity, model, _ ->
            DesktopPageTest.waitForTexts(activity) { texts -> "First" in texts && "Second" in texts }
            tabMenu(activity, "Second", "Move up")
            val moved = DesktopPageTest.waitForTexts(activity) { texts -> texts.indexOf("Second") in 0 until texts.indexOf("First") }
            assertTrue(moved.toString(), moved.indexOf("Second") in 0 until moved.indexOf("First"))
            assertEquals(listOf("Second", "First"), model.sessionsFlow.value.map { it.name })
            assertEquals("Second", model.sessionsFlow.value[model.currentIndex.value].name)
        }
    }

    @Test
    fun aTabsOptionsSheetsNewTabOpensAnotherTabOfItsProfile() {
        withTwoTabs { activity, model, _ ->
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "second-9" } }
            val profile = model.sessionsFlow.value.single { it.name == "Second" }.profileId
            tabMenu(activity, "Second", "New tab")
            DesktopPageTest.waitForTexts(activity) { model.sessionsFlow.value.size == 3 }
            assertEquals(listOf(profile, profile), model.sessionsFlow.value.filter { it.profileId == profile }.map { it.profileId })
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "second-9" } }
            assertEquals(2, model.currentIndex.value)
            assertTrue(shown.toString(), shown.any { shellLine(it) == "second-9" })
        }
    }

    @Test
    fun aTabsOptionsSheetOpensASavedProfileWithNoTabInANewTab() {
        val third = localProfile("Third", "echo third-\$((3*9))")
        withTwoTabs { activity, model, _ ->
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "second-9" } }
            // The sheet lists the saved profiles that have no tab: Third's item opens it in a new tab, the current one.
            tabMenu(activity, "Second", "Third")
            DesktopPageTest.waitForTexts(activity) { model.sessionsFlow.value.size == 3 }
            assertEquals(third.id, model.sessionsFlow.value[model.currentIndex.value].profileId)
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "third-27" } }
            assertTrue(shown.toString(), shown.any { shellLine(it) == "third-27" })
        }
    }

    @Test
    @Config(qualifiers = "w900dp-h700dp") // a wide window: the options sheet offers the split
    fun aTabsOptionsSheetShowsAnotherTabBesideIt() {
        withTwoTabs { activity, model, _ ->
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "second-9" } }
            // The current tab's sheet lists the other tab: picked, it shows beside the current one, both panes drawn.
            tabMenu(activity, "Second", "First")
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "first-4" } && texts.any { shellLine(it) == "second-9" } }
            assertTrue(model.layoutState.value is SplitH)
            assertTrue(shown.toString(), shown.any { shellLine(it) == "first-4" } && shown.any { shellLine(it) == "second-9" })
            // The sheet's Close split goes back to one pane: the current tab's alone.
            tabMenu(activity, "Second", "Close split")
            val single = DesktopPageTest.waitForTexts(activity) { texts -> texts.none { shellLine(it) == "first-4" } }
            assertTrue(model.layoutState.value !is SplitH)
            assertTrue(single.toString(), single.none { shellLine(it) == "first-4" } && single.any { shellLine(it) == "second-9" })
        }
    }

    @Test
    fun aTabsOptionsSheetRenamesItsSessionOnTheServer() {
        // The server keeps the tmux session "work" (a tmux server of its own, under TMUX_TMPDIR).
        val tmuxDir = Files.createTempDirectory("tmux").toFile()
        fun tmux(vararg args: String): String {
            val process = ProcessBuilder("tmux", *args).redirectErrorStream(true).apply { environment()["TMUX_TMPDIR"] = tmuxDir.path }.start()
            return process.inputStream.bufferedReader().readText().also { process.waitFor() }
        }
        tmux("new-session", "-d", "-s", "work")
        val server = LoopbackSshd.start {
            shellFactory = ShellFactory { SshClientTest.LineEchoShell() }
            commandFactory = CommandFactory { channel, command ->
                val withTmuxDir = "TMUX_TMPDIR='${tmuxDir.path}'; export TMUX_TMPDIR; $command"
                ProcessShellFactory(withTmuxDir, "/bin/sh", "-c", withTmuxDir).createShell(channel)
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = terminalPage(activity)
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            // A tab of a saved SSH profile run under tmux, attached to "work" (as the sheet's server sessions open).
            openSshTab(model, server)
            DesktopPageTest.waitForTexts(activity) { texts -> "Box" in texts }
            tabMenu(activity, "Box", "Rename session")
            // The first commit's RenameDialog over the tmux session's name; its confirm renames it on the server.
            val field = waitForDialogNode(activity, "a name field") { editable(it) }
            assertEquals("work", field.config[SemanticsProperties.EditableText].text)
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("renamed"))
            // Its Rename once the dialog shows the typed name (the button takes the name of its composition).
            waitForDialogNode(activity, "the typed name") { node ->
                node.takeIf { editable(it)?.config?.get(SemanticsProperties.EditableText)?.text == "renamed" }?.let { DesktopPageTest.clickable(it, "Rename") }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            val titles = DesktopPageTest.waitForTexts(activity) { texts -> "renamed" in texts }
            assertEquals("renamed", tmux("list-sessions", "-F", "#{session_name}").trim())
            assertTrue(titles.toString(), "renamed" in titles)
            assertEquals("renamed", live.find(model.sessionsFlow.value.single().sessionId)!!.attachment)
        } finally {
            model.sessionsFlow.value.forEach { live.remove(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ShadowChoreographer.setPaused(false)
            server.stop(true)
            tmux("kill-server")
            tmuxDir.deleteRecursively()
        }
    }

    @Test
    fun anSshTabsOptionsSheetShowsItsSessionInfoAndReconnectsIt() {
        val server = LoopbackSshd.start { shellFactory = ShellFactory { SshClientTest.LineEchoShell() } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = terminalPage(activity)
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            openSshTab(model, server)
            DesktopPageTest.waitForTexts(activity) { texts -> "Box" in texts }
            // Session info: the info dialog tells the tab's name and type and the connection's user, host and port.
            tabMenu(activity, "Box", "Session info")
            val address = "alice@127.0.0.1:${server.port}"
            val info = waitForDialogNode(activity, address) { node -> node.takeIf { DesktopPageTest.texts(it).any { address in it } } }
            assertTrue(DesktopPageTest.texts(info).toString(), DesktopPageTest.texts(info).any { "Box (SSH)" in it })
            // Reconnect: the tab's session closed and a new session of its profile opened in its place.
            val before = model.sessionsFlow.value.single()
            tabMenu(activity, "Box", "Reconnect")
            val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
            for (i in 0 until 1000) {
                if (prompter.pending.value != null) prompter.respond(true)
                if (model.sessionsFlow.value.singleOrNull()?.let { it.sessionId != before.sessionId } == true) break
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            val after = model.sessionsFlow.value.single()
            assertTrue(after.sessionId != before.sessionId)
            assertEquals(before.profileId, after.profileId)
            assertTrue(live.find(before.sessionId) == null && live.find(after.sessionId) != null)
        } finally {
            model.sessionsFlow.value.forEach { live.remove(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ShadowChoreographer.setPaused(false)
            server.stop(true)
        }
    }

    @Test
    fun anSshTabsWindowChangeTellsTheServerTheRowsAndColumnsItsPaneFits() {
        // The server's shell prints the size the client's window-change requests tell it.
        val server = LoopbackSshd.start { shellFactory = ShellFactory { WindowSizeShell() } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = terminalPage(activity)
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            openSshTab(model, server)
            val told = { textNode(DesktopPageTest.root(activity)) { it.trim().startsWith("window ") } }
            DesktopPageTest.waitForTexts(activity) { told()?.let { row -> "window " + paneFits(row) == lastWindowLine(row) } == true }
            val row = told() ?: throw AssertionError("the server was told no window size")
            assertEquals("window " + paneFits(row), lastWindowLine(row))
        } finally {
            model.sessionsFlow.value.forEach { live.remove(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            server.stop(true)
        }
    }

    /** A tab of the saved SSH profile [sshProfile] on [server] opened, attached to "work", its host key accepted. */
    fun openSshTab(model: TerminalViewModel, server: SshServer) {
        model.openTab(sshProfile(server), "SSH", "work")
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1000) {
            if (prompter.pending.value != null) prompter.respond(true)
            if (model.sessionsFlow.value.isNotEmpty()) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** The last "window ROWS COLUMNS" line on the screen of [row]'s pane. */
    private fun lastWindowLine(row: SemanticsNode): String? =
        DesktopPageTest.texts(pane(row)).map { it.trim() }.lastOrNull { it.startsWith("window ") }

    /** The pane (the node the rows stand in) of the screen row [row]. */
    private fun pane(row: SemanticsNode): SemanticsNode {
        var pane = row.parent!!
        while (SemanticsActions.OnClick !in pane.config) pane = pane.parent!!
        return pane
    }

    /**
     * "ROWS COLUMNS": how many rows of [row]'s height and cells (an "M" in the font [row] is drawn in) of its width
     * [row]'s pane holds.
     */
    private fun paneFits(row: SemanticsNode): String {
        val layouts = ArrayList<TextLayoutResult>()
        row.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val drawn = layouts.single().layoutInput
        val cell = TextMeasurer(drawn.fontFamilyResolver, drawn.density, drawn.layoutDirection).measure("M", drawn.style, maxLines = 1).size
        val pane = pane(row)
        return "${pane.size.height / row.size.height} ${pane.size.width / cell.width}"
    }

    /** A shell that prints "window LINES COLUMNS" each time the client's window-change request sets its size. */
    private class WindowSizeShell : Command {
        private lateinit var out: OutputStream
        override fun setInputStream(input: InputStream) {}
        override fun setOutputStream(output: OutputStream) { out = output }
        override fun setErrorStream(err: OutputStream) {}
        override fun setExitCallback(callback: ExitCallback) {}
        override fun destroy(channel: ChannelSession) {}
        override fun start(channel: ChannelSession, env: Environment) {
            env.addSignalListener({ _, _ ->
                out.write("window ${env.env[Environment.ENV_LINES]} ${env.env[Environment.ENV_COLUMNS]}\r\n".toByteArray())
                out.flush()
            }, Signal.WINCH)
        }
    }

    /** The Terminal page with the local tabs "First" (its shell printed first-4) and "Second" (second-9), the current one. */
    private fun withTwoTabs(body: (MainActivity, TerminalViewModel, LocalSessionManager) -> Unit) {
        val first = localProfile("First", "echo first-\$((2*2))")
        val second = localProfile("Second", "echo second-\$((3*3))")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = terminalPage(activity)
        runBlocking { model.addLocalTabForProfile(first.id) }
        runBlocking { model.addLocalTabForProfile(second.id) }
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            body(activity, model, sessions)
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ShadowChoreographer.setPaused(false)
        }
    }

    /** A saved SSH profile "Box" for alice (password "secret") on [server], its shell run under tmux. */
    private fun sshProfile(server: SshServer): String {
        val profile = ConnectionProfile("p-tmux", "Box", "127.0.0.1", server.port, "alice", "secret", null,
            null, false, null, null, null, null, 0, null, null, null, null, false, null, "TMUX", false, false, 0,
            null, null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
            null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
            null, null, null, null, null, null, null, false, null, false, null, 0, null,
            1.inv() and 0x8.inv() and 0x20.inv() and 0x10000000.inv() and 0x20000000.inv() and 0x8000000.inv(), -1, -1, -1)
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
        return profile.id
    }

    /** The key bar's [keys] tapped while the shell waits on a line, then [typed] typed: the window once the shell shows it read [hex]. */
    private fun readAfter(activity: MainActivity, input: InputConnection, hex: String, vararg keys: String, typed: String = ""): List<String> {
        val ready = "ready-" + keys.joinToString("-")
        input.commitText("stty -isig 2>/dev/null; echo $ready; IFS= read -r x; printf %s \"\$x\" | od -An -tx1\n", 1)
        DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == ready } }
        for (key in keys) {
            DesktopPageTest.clickable(DesktopPageTest.root(activity), key)!!.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
        }
        if (typed.isNotEmpty()) input.commitText(typed, 1)
        input.commitText("\n", 1)
        return DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == hex } }
    }

    /** A saved local-shell profile named [name] whose shell runs [command]. */
    private fun localProfile(name: String, command: String): ConnectionProfile {
        val profile = ConnectionProfile(name, "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, command, profile.id))
        return profile
    }

    /** The Terminal page turned to; its view model. */
    fun terminalPage(activity: MainActivity): TerminalViewModel {
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Terminal")!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        return ViewModelProvider(activity)[TerminalViewModel::class.java]
    }

    /** The tab titled [title] long-pressed and its options sheet's [item] (a text or an icon's label) clicked. */
    fun tabMenu(activity: MainActivity, title: String, item: String) {
        // The sheet's window polls its position on every frame, asking for the next: with Robolectric's default
        // choreographer the looper then never idles. Paused, a frame runs only as the test advances the clock.
        ShadowChoreographer.setPaused(true)
        tab(DesktopPageTest.root(activity), title)!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        waitForPopup(item).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** The tab bar's tab titled [title] (a node that takes a long press and shows only that text). */
    private fun tab(node: SemanticsNode, title: String): SemanticsNode? =
        node.takeIf { SemanticsActions.OnLongClick in it.config && DesktopPageTest.texts(it) == listOf(title) }
            ?: node.children.firstNotNullOfOrNull { tab(it, title) }

    /** The clickable node with [text] (or an icon labelled so) in the topmost window that has one (a tab's sheet), once it shows. */
    private fun waitForPopup(text: String): SemanticsNode {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            for (root in ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").reversed()) {
                val node = (MacroPresetContentTest.root(root) ?: continue).apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
                (DesktopPageTest.clickable(node, text) ?: labelled(node, text))?.let { return it }
            }
        }
        throw AssertionError("no popup with $text")
    }

    /** The clickable node holding an icon whose label is [label]. */
    private fun labelled(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { labelled(it, label) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && described(it, label) }

    /** The first node under [node] whose text can be set (a text field). */
    private fun editable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsActions.SetText in it.config } ?: node.children.firstNotNullOfOrNull { editable(it) }

    private fun described(node: SemanticsNode, label: String): Boolean =
        label in node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } || node.children.any { described(it, label) }

    /** A screen row without the shell's prompt, which the shell may print before a line of output. */
    private fun shellLine(row: String) = row.trim().trimStart('#', '$', ' ')

    private fun imeView(view: View): ImeInputView? = when (view) {
        is ImeInputView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imeView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        /** The shown dialog's clickable node with [text], once the dialog shows it (frames run meanwhile). */
        @JvmStatic
        fun waitForDialog(activity: Activity, text: String): SemanticsNode =
            waitForDialogNode(activity, text) { node -> DesktopPageTest.clickable(node, text) }

        /** The first node of a shown dialog that [match] finds, once the dialog shows it (frames run meanwhile). */
        @JvmStatic
        fun waitForDialogNode(activity: Activity, what: String = "the node", match: (SemanticsNode) -> SemanticsNode?): SemanticsNode {
            var seen = emptyList<String>()
            for (i in 0 until 500) {
                if (i % 50 == 0) DesktopPageTest.rearmFrames()
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                seen = ShadowDialog.getShownDialogs().map { dialog ->
                    val root = MacroPresetContentTest.root(dialog.window!!.decorView)?.apply { measureAndLayoutForTest() }
                    val node = root?.semanticsOwner?.unmergedRootSemanticsNode
                    val found = node?.let { match(it) }
                    if (found != null) return found
                    dialog.javaClass.simpleName + (node?.let { DesktopPageTest.texts(it) } ?: "no compose view")
                }
                Thread.sleep(10)
            }
            throw AssertionError("no dialog with $what on ${activity.javaClass.simpleName}: $seen; page ${DesktopPageTest.texts(DesktopPageTest.root(activity))}")
        }

        @JvmStatic
        @BeforeClass
        fun noteProviders() = LoopbackSshd.noteProviders()

        @JvmStatic
        @AfterClass
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
