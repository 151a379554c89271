package unnamed

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager
import java.util.concurrent.TimeUnit

/**
 * Touches on the Terminal page's pane reach the program in the tab through the pane's gesture
 * handler: with mouse reporting on, a tap is a button-1 press and release (SGR reports); with it off
 * on the alternate screen, a finger dragged up sends Down arrows, one for each row height. A tap on a link the
 * screen shows opens it (an ACTION_VIEW intent of its address).
 */
@RunWith(RobolectricTestRunner::class)
class TerminalPaneGesturesTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun aTapInMouseModeAndADragOnTheAlternateScreenReachTheProgram() {
        val command = "printf '\\033[?1049h\\033[?1000h\\033[?1006hgest-%s\\r\\n' \$((6*7)); read a; " +
            "printf '\\033[?1000lgot %s\\r\\n' $SHOW; read a; printf 'then %s\\r\\n' $SHOW; sleep 30"
        onPage(command, "gest-42") { activity, tab, view, pane ->
            DesktopPageTest.waitForTexts(activity) { tab.mouseModeFlow.value }
            touch(view, pane.left + 2f, pane.top + 2f, 0f, 0f)
            tab.sendBytes.invoke("\n".toByteArray())
            val tapped = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { "got E[<" in it } && !tab.mouseModeFlow.value }
            // Frames run so that the pane's handler follows the mode turned off.
            frames()

            touch(view, pane.center.x, pane.bottom - 10f, 0f, -(pane.height / 2f))
            tab.sendBytes.invoke("\n".toByteArray())
            val dragged = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.startsWith("then ") } }

            val report = tapped.single { "got E[<" in it }.trim()
            assertTrue(report, Regex("got E\\[<0;(\\d+);(\\d+)ME\\[<0;\\1;\\2m").matches(report))
            val arrows = dragged.first { it.startsWith("then ") }.trim()
            assertTrue(arrows, Regex("then (E\\[B){2,}").matches(arrows))
        }
    }

    @Test
    fun aSwipeHeldStillRepeatsItsArrowUntilLifted() {
        val command = "printf 'hold-%s\\r\\n' \$((6*7)); read a; printf 'held %s\\r\\n' $SHOW; sleep 30"
        onPage(command, "hold-42") { activity, tab, view, pane ->
            // On the main screen a sideways swipe is one arrow key; held still, it repeats until the finger lifts.
            touch(view, pane.left + 20f, pane.center.y, 60f, 0f, holdMs = 1200)
            tab.sendBytes.invoke("\n".toByteArray())
            // (The shell's command line, on this screen too, holds "held " further on.)
            val held = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.startsWith("held ") } }
            val arrows = held.first { it.startsWith("held ") }.trim()
            assertTrue(arrows, Regex("held (E\\[C){4,}").matches(arrows))
        }
    }

    @Test
    fun aTapOnAnUnderlinedLinkOpensIt() {
        // The screen cleared, the link on its first row from the first column.
        val command = "printf '\\033[H\\033[2Jhttps://example.org/link-%s\\r\\n' \$((6*7)); sleep 30"
        onPage(command, "https://example.org/link-42") { activity, _, view, pane ->
            frames()
            touch(view, pane.left + 2f, pane.top + 2f, 0f, 0f)
            val app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
            val opened = app.nextStartedActivity ?: org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_VIEW, opened?.action)
            assertEquals("https://example.org/link-42", opened?.dataString)
        }
    }

    /**
     * The Terminal page showing a local shell tab that runs [command], once its screen shows [ready]:
     * [check] gets the activity, the tab, the window's compose view and the pane's bounds.
     */
    private fun onPage(command: String, ready: String, check: (Activity, CommandSession, View, Rect) -> Unit) {
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, command, profile.id))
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
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trim().endsWith(ready) } }
            val view = MacroPresetContentTest.root(activity.window.decorView) as View
            check(activity, model.sessionsFlow.value.single(), view, pane(DesktopPageTest.root(activity))!!.boundsInRoot)
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun frames() {
        repeat(20) {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    /** The pane's terminal: the largest node that takes a long press (the tab bar's tabs take one too). */
    private fun pane(node: SemanticsNode): SemanticsNode? {
        fun all(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { SemanticsActions.OnLongClick in it.config }) + n.children.flatMap { all(it) }
        return all(node).maxByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }

    /**
     * A finger pressed at (x, y), moved by (dx, dy) in ten steps (none: a tap), held still for [holdMs]
     * (frames and the pane's timers run meanwhile), then lifted.
     */
    private fun touch(view: View, x: Float, y: Float, dx: Float, dy: Float, holdMs: Long = 0) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        val steps = if (dx == 0f && dy == 0f) 0 else 10
        for (step in 1..steps) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                x + dx * step / steps, y + dy * step / steps, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        val until = System.currentTimeMillis() + holdMs
        while (System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        ShadowLooper.idleMainLooper()
    }

    private companion object {
        /** What the program read, its escapes shown as E. */
        const val SHOW = "\"\$(printf '%s' \"\$a\" | tr '\\033' E)\""
    }
}
