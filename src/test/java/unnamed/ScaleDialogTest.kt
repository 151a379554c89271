package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The session screen's scale dialog (MaterialUiKt.ProgressLabel): a scale of 5 starts clamped at 3.0×, a slider
 * choice hands the new scale to the viewport's zoom, and Done closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ScaleDialogTest {
    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun aSliderChoiceSetsTheZoomAndDoneClosesTheDialog() {
        val viewport = GestureOutputs(Pair2(0, 0))
        var closed = 0
        val onScale: (Any?) -> Unit = { viewport.scale.value = it as Float }
        val onDone = object : ValueProducer { override fun invoke(): Any { closed++; return Unit } }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            MaterialUiKt.ProgressLabel(5.0f, "Scale", "Done", onScale, onDone, currentComposer, 0)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val owner = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        val shown = owner.getAllSemanticsNodes(true).flatMap { texts(it) }
        owner.getAllSemanticsNodes(true).first { it.config.contains(SemanticsActions.SetProgress) }
            .config[SemanticsActions.SetProgress].action!!.invoke(1.5f)
        ShadowLooper.idleMainLooper()
        val zoomAfterSlider = viewport.scale.value
        owner.getAllSemanticsNodes(true).first { it.config.contains(SemanticsActions.OnClick) && "Done" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        assertTrue(shown.toString(), shown.containsAll(listOf("Scale", "3.0\u00d7", "Done")))
        assertEquals(1.5f, zoomAfterSlider as Float, 0.001f)
        assertEquals(1.5f, viewport.scale.value as Float, 0.001f)
        assertEquals(1, closed)
    }
}
