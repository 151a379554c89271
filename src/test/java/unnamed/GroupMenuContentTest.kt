package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connection group's long-press menu (GroupMenuContent, drawn by SettingsScreenContent kind 2). */
@RunWith(RobolectricTestRunner::class)
class GroupMenuContentTest {
    private val menu: MutableState<Any?> = mutableStateOf(true)
    private val rename: MutableState<Any?> = mutableStateOf(false)
    private val identity: MutableState<Any?> = mutableStateOf(false)
    private val runs = mutableListOf<String>()

    private fun action(name: String) = object : ValueProducer {
        override fun invoke(): Any { runs += name; return Unit }
    }

    @Test
    fun renameOpensItsDialogAndDeleteRunsBothClosingTheMenu() = show(action("down"), emptyList()) { root ->
        click(node(root, "Rename"))
        assertEquals(true, rename.value)
        assertEquals(false, menu.value)
        menu.value = true
        click(node(root, "Delete"))
        assertEquals(listOf("delete"), runs)
        assertEquals(false, menu.value)
    }

    @Test
    fun moveItemsComeAsAPairAndIdentityOnlyWithIdentities() {
        show(null, emptyList()) { root ->
            assertFalse("Move up" in texts(root))
            assertFalse("Identity" in texts(root))
        }
        show(action("down"), listOf(Any())) { root ->
            assertNotNull(node(root, "Move up").config.getOrNull(SemanticsProperties.Disabled))
            assertNull(node(root, "Move down").config.getOrNull(SemanticsProperties.Disabled))
            click(node(root, "Identity"))
            assertTrue(identity.value == true)
        }
    }

    private fun show(onMoveDown: ValueProducer?, identities: List<Any>, body: (() -> SemanticsNode) -> Unit) {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                Column {
                    GroupMenuContent(action("connect"), null, onMoveDown, identities, action("delete"), menu, rename, identity)
                        .invoke(this, currentComposer, 0)
                }
            }
            idle()
            body { DesktopPageTest.root(controller.get()) }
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

    private fun node(root: () -> SemanticsNode, text: String): SemanticsNode =
        find(root(), text) ?: throw AssertionError("no item shows $text")

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in DesktopPageTest.texts(it) }

    private fun texts(root: () -> SemanticsNode): List<String> = DesktopPageTest.texts(root())
}
