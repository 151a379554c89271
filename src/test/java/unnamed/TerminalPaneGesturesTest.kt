package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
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
 * on the alternate screen, a finger dragged up sends Down arrows, one for each row height.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalPaneGesturesTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun aTapInMouseModeAndADragOnTheAlternateScreenReachTheProgram() {
        // The program shows what each line it reads held, its escapes as E.
        val show = "\"\$(printf '%s' \"\$a\" | tr '\\033' E)\""
        val command = "printf '\\033[?1049h\\033[?1000h\\033[?1006hgest-%s\\r\\n' \$((6*7)); read a; " +
            "printf '\\033[?1000lgot %s\\r\\n' $show; read a; printf 'then %s\\r\\n' $show; sleep 30"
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
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trim().endsWith("gest-42") } }
            val tab = model.sessionsFlow.value.single()
            val view = MacroPresetContentTest.root(activity.window.decorView) as View
            DesktopPageTest.waitForTexts(activity) { tab.mouseModeFlow.value }
            val pane = pane(DesktopPageTest.root(activity))!!.boundsInRoot

            touch(view, pane.left + 2f, pane.top + 2f, 0f)
            tab.sendBytes.invoke("\n".toByteArray())
            val tapped = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { "got E[<" in it } && !tab.mouseModeFlow.value }
            // Frames run so that the pane's handler follows the mode turned off.
            repeat(20) {
                DesktopPageTest.rearmFrames()
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            }

            touch(view, pane.center.x, pane.bottom - 10f, -(pane.height / 2f))
            tab.sendBytes.invoke("\n".toByteArray())
            val dragged = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { "then " in it } }

            val report = tapped.single { "got E[<" in it }.trim()
            assertTrue(report, Regex("got E\\[<0;(\\d+);(\\d+)ME\\[<0;\\1;\\2m").matches(report))
            val arrows = dragged.single { it.startsWith("then ") }.trim()
            assertTrue(arrows, Regex("then (E\\[B){2,}").matches(arrows))
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The pane's terminal (the node that takes a long press). */
    private fun pane(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsActions.OnLongClick in it.config }
            ?: node.children.firstNotNullOfOrNull { pane(it) }

    /** A finger pressed at (x, y), moved by dy in ten steps (none: a tap), then lifted. */
    private fun touch(view: View, x: Float, y: Float, dy: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        val steps = if (dy == 0f) 0 else 10
        for (step in 1..steps) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x, y + dy * step / steps, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 16L * (steps + 1), MotionEvent.ACTION_UP, x, y + dy, 0))
        ShadowLooper.idleMainLooper()
    }
}
