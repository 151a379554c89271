package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.talrelix.terminal.InlineImageProtocolType
import org.talrelix.terminal.InlineImageRequest
import org.talrelix.terminal.TerminalEmulatorImpl
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager
import java.util.concurrent.TimeUnit

/**
 * The Terminal page's tab goes through the first commit's TerminalPane: the pane hands its colours
 * to the tab's emulator (the light system palette), shows the tab's notice until it is tapped, asks
 * the tab's pending inline-image question in a dialog whose answer reaches the question, and a long
 * press on the terminal pastes the clipboard's text into the shell.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalPaneTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun thePaneColoursItsTabAndShowsItsNoticeItsImageQuestionAndPastesOnLongPress() {
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, "echo pane-\$((6*7))", profile.id))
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
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trim().endsWith("pane-42") } }
            val tab = model.sessionsFlow.value.single()
            // The system theme's light palette: its red is the first commit's fixed -2937041.
            val red = (tab.emulator as TerminalEmulatorImpl).resolveColor(1, true)

            tab.noticeFlow.value = BannerNotice("Reconnected to the host")
            val noticeShown = DesktopPageTest.waitForTexts(activity) { "Reconnected to the host" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Reconnected to the host")!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            val noticeGone = DesktopPageTest.waitForTexts(activity) { "Reconnected to the host" !in it }

            val answers = mutableListOf<Pair<Any?, Any?>>()
            val question = model.inlineImages.forSession(tab.id).request
            question.value = InlineImageState(InlineImageRequest(InlineImageProtocolType.KITTY)) { allowed, always ->
                answers.add(allowed to always)
                Unit
            }
            val dialog = TerminalScreenTest.waitForDialog(activity, "Always")
            dialog.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()

            val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
            clipboard.setPrimaryClip(ClipData.newPlainText("", "echo held-\$((5*5))\n"))
            longPressable(DesktopPageTest.root(activity), "pane-42")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            val pasted = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trim().endsWith("held-25") } }

            assertEquals(-2937041, red)
            assertTrue(noticeShown.toString(), "Reconnected to the host" in noticeShown)
            assertTrue("Reconnected to the host" !in noticeGone)
            assertNull(tab.noticeFlow.value)
            assertEquals(listOf<Pair<Any?, Any?>>(true to true), answers)
            assertNull(question.value)
            assertTrue(pasted.toString(), pasted.any { it.trim().endsWith("held-25") })
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The first node that takes a long press and shows [text] (the pane's terminal, not a tab of the tab bar). */
    private fun longPressable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { SemanticsActions.OnLongClick in it.config && DesktopPageTest.texts(it).any { row -> text in row } }
            ?: node.children.firstNotNullOfOrNull { longPressable(it, text) }
}
