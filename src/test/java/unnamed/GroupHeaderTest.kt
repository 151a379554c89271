package unnamed

import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connections list's group header (ConnectionScreenKt.groupHeader): its tap and bulk connect. */
@RunWith(RobolectricTestRunner::class)
class GroupHeaderTest {
    private val group = ConnectionGroup(0, 0, "g1", "Work", null, false)
    private var toggles = 0
    private var connects = 0

    private fun action(run: () -> Unit) = object : ValueProducer {
        override fun invoke(): Any { run(); return Unit }
    }

    @Test
    fun tappingTheHeaderTogglesTheGroupAndItsButtonConnectsIt() = show(connecting = false) {
        click(node("Work (2)"))
        click(node("Connect all"))
        assertEquals(1, toggles)
        assertEquals(1, connects)
    }

    @Test
    fun whileTheGroupConnectsItsProgressShowsInPlaceOfTheButton() = show(connecting = true) {
        val texts = texts(node("Work (2)"))
        assertTrue("3/10" in texts)
        assertFalse("Connect all" in texts)
    }

    private fun show(connecting: Boolean, body: () -> Unit) {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                ConnectionScreenKt.groupHeader(group, 2, connecting, if (connecting) "3/10" else null, emptyList<Any>(),
                    action { toggles++ }, { _: Any? -> }, action {}, { _: Any? -> }, action { connects++ }, null, null,
                    currentComposer, 0)
            }
            idle()
            body()
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The topmost window's node that acts on a tap and shows [text]. */
    private fun node(text: String): SemanticsNode =
        WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { view ->
            val root = MacroPresetContentTest.root(view) ?: return@firstNotNullOfOrNull null
            root.measureAndLayoutForTest()
            find(root.semanticsOwner.unmergedRootSemanticsNode, text)
        } ?: throw AssertionError("no node shows $text")

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, text) }
            ?: node.takeIf {
                (it.config.getOrNull(SemanticsActions.OnClick) != null || it.config.getOrNull(SemanticsActions.SetText) != null) &&
                    text in texts(it)
            }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap { texts(it) }
}
