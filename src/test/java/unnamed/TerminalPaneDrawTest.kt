package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.talrelix.terminal.AmbiwidthMode
import org.talrelix.terminal.ModifierManager
import org.talrelix.terminal.SelectionController
import org.talrelix.terminal.SelectionManager
import org.talrelix.terminal.TerminalEmulatorFactory
import org.talrelix.terminal.TerminalEmulatorImpl

/**
 * The first commit's TerminalPane, called as the Terminal page calls it, draws its tab's screen
 * through its content: the cursor cell in reversed colours (gone once the program hides the
 * cursor), the selection the published controller holds on a tint, and a web address underlined,
 * a tap on it opening it.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalPaneDrawTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun thePaneDrawsTheCursorTheSelectionAndLinks() {
        val factory = ViewModelBuilderImpl(component, null).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as ViewModelBuilderImpl.Component
        val model = (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<*>).get() as TerminalViewModel
        val emulator = TerminalEmulatorFactory.create(24, 80) as TerminalEmulatorImpl
        val tab = CommandSession("tab-1", "session-1", "profile-1", "shell", emulator)
        val selections = mutableStateMapOf<Any?, Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TerminalPane(
                model, tab, true, true, {}, TerminalTheme.SYSTEM, false, 1f, 0, 14, Typeface.MONOSPACE, AmbiwidthMode.NARROW,
                true, true, 0, false, true, true, true, {}, true, GestureConfig(null, null), false, object : ModifierManager {},
                false, "profile-1", "Copy", "Paste", mutableStateMapOf(), selections, mutableStateMapOf(), currentComposer, 0, 0, 0,
            )
        }
        write(emulator, "see https://example.com/x\r\n$ ")
        val shown = waitForRows(activity) { rows -> rows.size > 1 && rows[1].text == "$  " }
        val link = shown[0].spanStyles.single { it.item.textDecoration == TextDecoration.Underline }
        val cursor = shown[1].spanStyles.single()

        val controller = selections["tab-1"] as SelectionController
        controller.updateSelectionStart(0, 0)
        controller.updateSelectionEnd(0, 2)
        val selected = waitForRows(activity) { rows -> rows[0].spanStyles.size == 2 }[0].spanStyles
            .single { it.item.background != Color.Unspecified }

        write(emulator, "\u001b[?25l")
        val hidden = waitForRows(activity) { rows -> rows[1].text == "$" }

        val view = MacroPresetContentTest.root(activity.window.decorView) as View
        val row = rowNodes(DesktopPageTest.root(activity))[0]
        val cell = row.boundsInRoot.width / shown[0].text.length
        tap(view, row.boundsInRoot.left + cell * 10.5f, row.boundsInRoot.center.y)
        val opened = shadowOf(activity).nextStartedActivity

        assertEquals("see https://example.com/x", shown[0].text)
        assertEquals(4 until 25, link.start until link.end)
        assertEquals(2 until 3, cursor.start until cursor.end)
        assertNotNull(cursor.item.background.takeIf { it != Color.Unspecified })
        assertEquals(0 until 3, selected.start until selected.end)
        assertEquals("see", controller.selectedText)
        assertEquals(emptyList<Any>(), hidden[1].spanStyles)
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://example.com/x", opened?.dataString)
    }

    /**
     * The selection toolbar the Terminal page shows over a selection: its handle chip (End at first,
     * Start once tapped) picks the end of the selection that the arrow buttons move.
     */
    @Test
    fun theSelectionToolbarsChipPicksTheEndTheArrowsMove() {
        val emulator = TerminalEmulatorFactory.create(24, 80) as TerminalEmulatorImpl
        write(emulator, "see https://example.com/x\r\n$ ")
        val controller = SelectionManager(emulator)
        controller.updateSelectionStart(0, 0)
        controller.updateSelectionEnd(0, 2)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TerminalSelectionUtils.SelectionToolbar(controller, null, false, { _: Any? -> }, emptyList<Any>(), { _: Any? -> }, currentComposer, 0)
        }
        val first = DesktopPageTest.waitForTexts(activity) { "End" in it }
        described(DesktopPageTest.root(activity), "Right")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val endMoved = controller.selectionRange
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "End")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val then = DesktopPageTest.waitForTexts(activity) { "Start" in it }
        described(DesktopPageTest.root(activity), "Right")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val startMoved = controller.selectionRange

        assertTrue(first.toString(), "End" in first)
        assertEquals(0 to 3, endMoved.startCol to endMoved.endCol)
        assertTrue(then.toString(), "Start" in then)
        assertEquals(1 to 3, startMoved.startCol to startMoved.endCol)
    }

    /** The clickable node whose content (itself or a child) is described as [label]. */
    private fun described(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { described(it, label) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && label in descriptions(it) }

    private fun descriptions(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { descriptions(it) }

    private fun write(emulator: TerminalEmulatorImpl, text: String) {
        val bytes = text.toByteArray()
        emulator.writeInput(bytes, 0, bytes.size)
    }

    /** The pane's rows (each row's text node) in the window, top first. */
    private fun rowNodes(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsProperties.Text in node.config) listOf(node) else emptyList()) + node.children.flatMap { rowNodes(it) }

    /** The rows as drawn once [done] holds for them (frames and the pane's reads run meanwhile). */
    private fun waitForRows(activity: ComponentActivity, done: (List<AnnotatedString>) -> Boolean): List<AnnotatedString> {
        var rows = emptyList<AnnotatedString>()
        for (i in 0 until 500) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            rows = rowNodes(DesktopPageTest.root(activity)).flatMap { it.config[SemanticsProperties.Text] }
            if (done(rows)) break
            Thread.sleep(10)
        }
        return rows
    }

    private fun tap(view: View, x: Float, y: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }
}
