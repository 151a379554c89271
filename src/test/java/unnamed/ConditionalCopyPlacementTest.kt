package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** ConditionalCopy placing its source and overlay at their offsets through the library's PlacementScope; a null mask is skipped. */
@RunWith(RobolectricTestRunner::class)
class ConditionalCopyPlacementTest {
    @Test
    fun theSourceAndOverlayArePlacedAtTheirOffsets() {
        val at = arrayOf(Offset.Unspecified, Offset.Unspecified, Offset.Unspecified)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            Layout(content = {
                for (i in 0..2) Box(Modifier.size(10.dp).onGloballyPositioned { at[i] = it.positionInParent() })
            }) { measurables, constraints ->
                val source = measurables[0].measure(constraints)
                val overlay = measurables[1].measure(constraints)
                layout(100, 100) { ConditionalCopy(source, 5, overlay, 7, 20, null, 30, 40).invoke(this) }
            }
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(Offset(0f, 5f), at[0])
        assertEquals(Offset(7f, 20f), at[1])
        assertEquals(Offset.Unspecified, at[2])
    }
}
