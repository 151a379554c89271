package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The toolbar's custom-keys dialog: a key's label puts it on the bar, Remove drops it, a typed label and value
 * are saved as a new custom key; and the toolbar's DENSITY local, provided, is the density library composables see.
 */
@RunWith(RobolectricTestRunner::class)
class CustomKeysDialogTest {
    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun aKeyIsChosenRemovedAndANewOneSaved() {
        val ls = ComposeContent("ls", "ls\\n")
        val chosen = ArrayList<Any?>()
        val removed = ArrayList<Any?>()
        val saved = ArrayList<Any?>()
        val onDismiss = object : ValueProducer { override fun invoke(): Any = Unit }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            CustomKeysDialog.show(listOf(ls), onDismiss, { chosen.add(it) }, { saved.add(it) }, { removed.add(it) })
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val owner = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        fun click(label: String) = owner.getAllSemanticsNodes(true)
            .first { it.config.contains(SemanticsActions.OnClick) && label in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("ls")
        click("Remove")
        val fields = owner.getAllSemanticsNodes(true).filter { it.config.contains(SemanticsActions.SetText) }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("top"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("htop\\n"))
        ShadowLooper.idleMainLooper()
        click("Add")
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Any?>(ls), chosen)
        assertEquals(listOf<Any?>(ls), removed)
        assertEquals(listOf<Any?>(ComposeContent("top", "htop\\n")), saved)
    }

    @Test
    fun theProvidedDensityIsTheLibrarysDensity() {
        var seen = 0f
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            CompositionLocalProvider(CompositionLocals.DENSITY.provides(DensityValue(2.4f, 0.8f))) {
                seen = LocalDensity.current.density
            }
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(2.4f, seen, 0.001f)
    }
}
