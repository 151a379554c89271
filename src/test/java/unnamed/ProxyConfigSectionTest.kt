package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The Tasker editor's form (NetworkUtils.ProxyConfigSection): the profile named by selectedId is
 * chosen, and confirming hands on that profile, the trimmed command and both switches.
 */
@RunWith(RobolectricTestRunner::class)
class ProxyConfigSectionTest {
    @Test
    fun confirmingHandsOnTheChosenProfileAndTheTrimmedCommand() {
        val alpha = ConnectionProfile("Alpha", "127.0.0.1", 22, "alice", "SSH")
        val beta = ConnectionProfile("Beta", "127.0.0.1", 2222, "bob", "SSH")
        val confirmed = mutableListOf<List<Any?>>()
        val onConfirm = object : (Any?, Any?, Any?, Any?) -> Any? {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
                confirmed.add(listOf(p1, p2, p3, p4))
                return Unit
            }
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            NetworkUtils.ProxyConfigSection(listOf(alpha, beta), beta.id, "  uptime ", true, false, listOf("%evtprm1"),
                { Unit }, onConfirm, currentComposer, 0)
        }
        idle()
        val root = MacroPresetContentTest.root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        find(root) { SemanticsActions.OnClick in it.config && texts(it).contains("OK") }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue("the chosen profile is shown: $shown", shown.contains("Beta"))
        assertEquals(listOf(listOf<Any?>(beta, "uptime", true, false)), confirmed)
    }

    private fun idle() {
        DesktopPageTest.rearmFrames()
        for (i in 0 until 10) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { it.text } ?: emptyList()) +
            (node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        for (child in node.children) find(child, match)?.let { return it }
        return null
    }
}
