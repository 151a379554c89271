package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The settings drop-down row (SettingsRowContent kind 0) in material3's drop-down box: its
 * read-only field shows the chosen value under the row's label; its menu (ItemListLambda kind 4)
 * hands the picked option's key on and closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class SettingsRowContentTest {
    private val options = listOf(Pair2("aes256-gcm", "AES-256-GCM"), Pair2("chacha20", "ChaCha20-Poly1305"))

    @Test
    fun rowShowsItsValueAndLabel() {
        val expanded = mutableStateOf<Any?>(false)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                ExposedDropdownMenuBox(expanded = expanded.value as Boolean, onExpandedChange = { expanded.value = it }) {
                    SettingsRowContent("AES-256-GCM", "Cipher", expanded, options, ResultCallback3 { it }).invoke(this, currentComposer, 0)
                }
            }
            val shown = waitFor(controller.get()) { "Cipher" in it }
            assertTrue("$shown", "AES-256-GCM" in shown && "Cipher" in shown)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun pickingAnOptionHandsItOnAndClosesTheMenu() {
        val expanded = mutableStateOf<Any?>(true)
        var picked: Any? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                Column { ItemListLambda(options, ResultCallback3 { picked = it; it }, expanded, 4.toByte()).invoke(this, currentComposer, 0) }
            }
            waitFor(controller.get()) { "ChaCha20-Poly1305" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(controller.get()), "ChaCha20-Poly1305")!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals("chacha20", picked)
            assertEquals(false, expanded.value)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
        }
    }

    private fun waitFor(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 1000) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
            shown = texts(DesktopPageTest.root(activity))
            if (done(shown)) break
            Thread.sleep(10)
        }
        return shown
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { it.text } ?: emptyList()) +
            (node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
