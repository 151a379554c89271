package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The toolbar's two-row layouts (ExtraKeys.SplitKeyPanel, KeyGrid) and its row editor (KeyRows). */
@RunWith(RobolectricTestRunner::class)
class ExtraKeysPanelsTest {
    private val sent = ArrayList<String>()
    private val events = ArrayList<String>()

    private fun action(name: String) = object : ValueProducer {
        override fun invoke(): Any {
            events.add(name)
            return Unit
        }
    }

    private fun holder(): CompositionLocalsHolder {
        val none = action("none")
        return CompositionLocalsHolder({ bytes: Any? -> sent.add(String(bytes as ByteArray)); Unit }, null, none, none,
            none, none, false, none, false, null, null, none, null, emptyList<Any>(), null, null, null, false, none, false,
            none, false, none, false, none, none, none, none, none, action("key"), action("custom"), none, none)
    }

    private fun rows(vararg rows: List<KeyItem>): ConfigHolder2 =
        ConfigHolder2(rows.map { row -> row.map { KeyItemEntry(it) } })

    private var activity: ComponentActivity? = null

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): SemanticsNode {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        val holder = holder()
        controller.get().setContent {
            CompositionLocalProvider(ExtraKeys.LocalExtraKeysState.provides(holder)) { content() }
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        return DesktopPageTest.root(controller.get())
    }

    private fun tap(root: SemanticsNode, label: String) {
        DesktopPageTest.clickable(root, label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun splitPanelPairsTheRowsAroundTheNavigationGridAndItsKeysSend() {
        val config = rows(
            listOf(KeyItem.ESC, KeyItem.HOME, KeyItem.ARROW_UP, KeyItem.END, KeyItem.F1),
            listOf(KeyItem.TAB, KeyItem.ARROW_LEFT, KeyItem.ARROW_DOWN, KeyItem.ARROW_RIGHT),
        )
        val root = show {
            ExtraKeys.SplitKeyPanel(config, FocusRequester(), false, false, false, false, null, null, false,
                StateEvent.HIDDEN, currentComposer, 0)
        }
        val labels = DesktopPageTest.texts(root)
        assertTrue("labels $labels", labels.containsAll(listOf("Esc", "Tab", "\u2190", "\u2193", "\u2192", "F1",
            "Add key", "Custom keys")))
        // Neither PgUp nor PgDn stands in a row, so their column is left out.
        assertFalse("labels $labels", labels.contains("PgUp") || labels.contains("PgDn"))
        tap(root, "\u2190")
        tap(root, "Esc")
        tap(root, "Add key")
        assertEquals(listOf("\u001b[D", "\u001b"), sent)
        assertEquals(listOf("key"), events)
    }

    @Test
    fun keyGridDropsEmptyRowsAndEndsTheLastWithTheTrailingButtons() {
        val config = rows(listOf(KeyItem.ESC, KeyItem.TAB), emptyList(), listOf(KeyItem.F2))
        val root = show {
            ExtraKeys.KeyGrid(config, FocusRequester(), false, false, false, false, null, null, false,
                StateEvent.HIDDEN, currentComposer, 0)
        }
        val labels = DesktopPageTest.texts(root)
        assertEquals(listOf("Esc", "Tab", "F2", "Add key", "Custom keys"), labels)
        tap(root, "Tab")
        tap(root, "Custom keys")
        assertEquals(listOf("\t"), sent)
        assertEquals(listOf("custom"), events)
    }

    @Test
    fun rowEditorHandsOnTheEditedRowsOrResets() {
        val config = rows(
            listOf(KeyItem.ESC, KeyItem.HOME, KeyItem.ARROW_UP, KeyItem.END, KeyItem.F1),
            listOf(KeyItem.TAB, KeyItem.ARROW_LEFT, KeyItem.ARROW_DOWN, KeyItem.ARROW_RIGHT),
        )
        val saved = ArrayList<ConfigHolder2>()
        val root = show {
            ExtraKeys.KeyRows(config, { rows: Any? -> saved.add(rows as ConfigHolder2); Unit }, action("dismiss"),
                action("restore"), true, DetailEvent.LEFT, { _: Any? -> Unit }, currentComposer, 0)
        }
        val labels = DesktopPageTest.texts(root)
        assertTrue("labels $labels", labels.containsAll(listOf("Esc", "F1", "Tab", "\u2190", "\u2191", "Done", "Add key",
            "Reset")))
        tap(root, "Done")
        assertEquals(listOf(config), saved)
        assertEquals(listOf("dismiss"), events)
        tap(root, "Reset")
        assertEquals(listOf("dismiss", "restore", "dismiss"), events)
        assertEquals(1, saved.size)
    }
}
