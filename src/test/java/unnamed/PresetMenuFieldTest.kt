package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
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
 * The macro preset menu's field (ScreenContent2 variant 0) in material3's drop-down box: its
 * read-only field shows the preset label while the menu is closed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class PresetMenuFieldTest {
    @Test
    fun fieldShowsItsText() {
        val expanded = mutableStateOf<Any?>(false)
        val label = mutableStateOf<Any?>("")
        val send = mutableStateOf<Any?>("")
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ExposedDropdownMenuBox(expanded = expanded.value as Boolean, onExpandedChange = { expanded.value = it }) {
                ScreenContent2(expanded, label, send, 0.toByte()).invoke(this, currentComposer, 0)
            }
        }
        idle()
        val root = MacroPresetContentTest.root(controller.get().window.decorView).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).toString(), texts(root).contains("Presets"))
        assertEquals(false, expanded.value)
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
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
}
