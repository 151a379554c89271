package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.talrelix.terminal.ImeInputView
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager
import java.util.concurrent.TimeUnit

/**
 * The main window's Terminal page shows a local shell tab's output, and keys typed on it and text
 * the soft keyboard commits through its input view or the toolbar's Paste key sends reach the shell, and
 * the toolbar's Ctrl applies to the next character typed.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalPageTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun theTerminalPageShowsTheSessionAndSendsItKeys() {
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, "echo page-\$((6*7))", profile.id))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Terminal")!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(activity)[TerminalViewModel::class.java]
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
            // Committed by the soft keyboard through the page's input view's connection.
            val input = imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo())
            input.commitText("echo ime-\$((2*3))\n", 1)
            val committed = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "ime-6" } }
            // Pasted through the toolbar under the screen: its Paste key sends the clipboard's text.
            val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
            clipboard.setPrimaryClip(ClipData.newPlainText("", "echo pasted-\$((3*3))\n"))
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Paste")!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            val pasted = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "pasted-9" } }
            // Ctrl toggled on the toolbar, then "c" from the soft keyboard: the shell reads 0x03 (ETX).
            input.commitText("stty -isig 2>/dev/null; echo ready; read -r x; printf %s \"\$x\" | od -An -tx1\n", 1)
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "ready" } }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Ctrl")!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            input.commitText("c", 1)
            input.commitText("\n", 1)
            val ctrlC = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "03" } }
            assertTrue(shown.toString(), shown.any { shellLine(it) == "page-42" })
            assertTrue(typed.toString(), typed.any { shellLine(it) == "typed" })
            assertTrue(committed.toString(), committed.any { shellLine(it) == "ime-6" })
            assertTrue(pasted.toString(), pasted.any { shellLine(it) == "pasted-9" })
            assertTrue(ctrlC.toString(), ctrlC.any { shellLine(it) == "03" })
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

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

    /** A screen row without the shell's prompt, which the shell may print before a line of output. */
    private fun shellLine(row: String) = row.trim().trimStart('#', '$', ' ')

    private fun imeView(view: View): ImeInputView? = when (view) {
        is ImeInputView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imeView(view.getChildAt(it)) }
        else -> null
    }
}
