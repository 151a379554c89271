package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weight modifier the composables build as SpacerDimension: a Row gives its child the width left over. */
@RunWith(RobolectricTestRunner::class)
class SpacerDimensionTest {

    @Test
    fun weightedChildTakesTheRowsRemainingWidth() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var row = -1
        var fixed = -1
        var weighted = -1
        controller.get().setContent {
            Row(Modifier.width(200.dp).onSizeChanged { row = it.width }) {
                Box(Modifier.width(50.dp).onSizeChanged { fixed = it.width })
                Box(SpacerDimension(1.0f, true).onSizeChanged { weighted = it.width })
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        try {
            assertEquals(row - fixed, weighted)
            assertEquals(true, weighted > 0)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
