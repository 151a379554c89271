package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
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
 * The Terminal page's toolbar (the first commit's SelectionOverlayContent, its pointer handler
 * TouchEventHandler): a drag up on it asks for the soft keyboard, watching the window's insets until
 * the keyboard shows; then the focus goes back to the terminal. (A drag down hides the keyboard through
 * the window's insets controller, which Robolectric's input method does not follow: not checked here.)
 */
@RunWith(RobolectricTestRunner::class)
class ToolbarSwipeTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun aVerticalDragOnTheToolbarHidesOrShowsTheSoftKeyboard() {
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, "echo swipe-\$((6*7))", profile.id))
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
            DesktopPageTest.waitForTexts(activity) { texts -> "Paste" in texts && texts.any { it.trim().endsWith("swipe-42") } }
            val view = MacroPresetContentTest.root(activity.window.decorView) as View
            val paste = DesktopPageTest.clickable(DesktopPageTest.root(activity), "Paste")!!.boundsInRoot
            // The drags start on the toolbar's row beside its first key (the row's 4 dp side padding), where no key
            // takes the pointer.
            val focusedAtStart = terminalFocused(activity)
            // Dragged up on the toolbar: the soft keyboard is asked for, and the decor view's insets are watched.
            drag(view, 2f, paste.center.y, -200f)
            val watched = insetsListener(activity.window.decorView) != null
            // The soft-keyboard input view (the terminal's own) takes the focus, then the keyboard's insets
            // arrive: the focus stays on the terminal the toolbar serves.
            imeView(activity.window.decorView)!!.requestFocus()
            ShadowLooper.idleMainLooper()
            ViewCompat.dispatchApplyWindowInsets(activity.window.decorView,
                WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), true).build())
            ShadowLooper.idleMainLooper()
            val terminalFocusedAfter = terminalFocused(activity)
            val watchedAfter = insetsListener(activity.window.decorView) != null
            assertTrue(focusedAtStart)
            assertTrue(watched)
            assertTrue(terminalFocusedAfter)
            assertFalse(watchedAfter)
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The insets listener set on the view (View's listener info), if any. */
    private fun insetsListener(view: View): Any? {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        return info.javaClass.getDeclaredField("mOnApplyWindowInsetsListener").apply { isAccessible = true }.get(info)
    }

    /** Whether the focused node is the terminal's screen (the node holding the shell's rows). */
    private fun terminalFocused(activity: android.app.Activity): Boolean {
        fun focused(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Focused) == true }
                ?: node.children.firstNotNullOfOrNull { focused(it) }
        val node = focused(DesktopPageTest.root(activity)) ?: return false
        return DesktopPageTest.texts(node).any { it.trim().endsWith("swipe-42") }
    }

    private fun imeView(view: View): ImeInputView? = when (view) {
        is ImeInputView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imeView(view.getChildAt(it)) }
        else -> null
    }

    /** A finger pressed at (x, y), moved by dy in five steps, then lifted. */
    private fun drag(view: View, x: Float, y: Float, dy: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..5) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x, y + dy * step / 5, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
        ShadowLooper.idleMainLooper()
    }
}
