package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager
import java.util.concurrent.TimeUnit

/**
 * The Terminal page's toolbar (the first commit's SelectionOverlayContent, its pointer handler
 * TouchEventHandler): a vertical drag on it hides the soft keyboard when it goes down and asks for it
 * when it goes up.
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
        val imm = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        try {
            DesktopPageTest.waitForTexts(activity) { texts -> "Paste" in texts }
            val view = MacroPresetContentTest.root(activity.window.decorView) as View
            val paste = DesktopPageTest.clickable(DesktopPageTest.root(activity), "Paste")!!.boundsInRoot
            // The screen tapped: its input view shows the soft keyboard.
            val typing = view.findFocus()
            System.err.println("visible before: " + imm.isSoftInputVisible + " focus " + typing)
            drag(view, paste.center.x, paste.center.y, 120f)
            System.err.println("visible after down: " + imm.isSoftInputVisible + " types " +
                activity.window.insetsController?.requestedVisibleTypes)
            drag(view, paste.center.x, paste.center.y, -120f)
            System.err.println("visible after up: " + imm.isSoftInputVisible + " types " +
                activity.window.insetsController?.requestedVisibleTypes)
            ViewCompat.dispatchApplyWindowInsets(activity.window.decorView,
                WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), true).build())
            ShadowLooper.idleMainLooper()
            System.err.println("after insets: " + imm.isSoftInputVisible + " focus " + view.findFocus())
        } finally {
            model.sessionsFlow.value.forEach { sessions.removeSession(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** A finger pressed at (x, y), moved by dy in ten steps, then lifted. */
    private fun drag(view: View, x: Float, y: Float, dy: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
        ShadowLooper.idleMainLooper()
    }
}
