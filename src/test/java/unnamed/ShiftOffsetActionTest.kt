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

/** ShiftOffsetAction placing a child through the library's PlacementScope: kind 0 up, other kinds left. */
@RunWith(RobolectricTestRunner::class)
class ShiftOffsetActionTest {
    private fun placedAt(kind: Byte): Offset {
        var at = Offset.Unspecified
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            Layout(content = { Box(Modifier.size(20.dp).onGloballyPositioned { at = it.positionInParent() }) }) { measurables, constraints ->
                val child = measurables[0].measure(constraints)
                layout(100, 100) { ShiftOffsetAction(child, 12, kind).invoke(this) }
            }
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        return at
    }

    @Test
    fun kindZeroShiftsTheChildUpAndOtherKindsShiftItLeft() {
        assertEquals(Offset(0f, -12f), placedAt(0))
        assertEquals(Offset(-12f, 0f), placedAt(1))
    }
}
