package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A connection row's drag move (SelectionCallback, ProxyRenderer's onDrag): dragged over the next
 * row's middle, the profile takes its place in the order; a filtered list does not move; a drag
 * down over a collapsed group's header puts the profile under that header, kept shown.
 */
@RunWith(RobolectricTestRunner::class)
class SelectionCallbackTest {
    private fun withList(order: SnapshotStateList<String>, collapsed: Set<String>, body: (LazyListState) -> Unit) {
        val state = LazyListState()
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            controller.get().setContent {
                LazyColumn(state = state) {
                    items(ConnectionScreenKt.filterCollapsedGroups(order, collapsed, null) as List<*>, key = { it!! }) {
                        Box(Modifier.fillMaxWidth().height(50.dp))
                    }
                }
            }
            for (i in 0 until 100) {
                if (state.layoutInfo.visibleItemsInfo.isNotEmpty()) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                DesktopPageTest.root(controller.get())
            }
            body(state)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun profile(id: String) = GroupWriteTest.profile(id, null)

    @Test
    fun dragOverTheNextRowMovesTheProfile() {
        val order = SnapshotStateList<String>().apply { addAll(listOf("a", "b", "c")) }
        withList(order, emptySet()) { state ->
            val size = state.layoutInfo.visibleItemsInfo.first().size.toFloat()
            val offset = ConnectionInfo(0f)
            SelectionCallback(true, state, order, emptySet<String>(), profile("a"), offset).invoke(size)
            assertEquals(listOf("a", "b", "c"), order.toList())

            SelectionCallback(false, state, order, emptySet<String>(), profile("a"), offset).invoke(size * 0.3f)
            assertEquals(listOf("a", "b", "c"), order.toList())
            SelectionCallback(false, state, order, emptySet<String>(), profile("a"), offset).invoke(size * 0.4f)
            assertEquals(listOf("b", "a", "c"), order.toList())
            assertEquals(size * 0.7f - size, offset.floatValue, 0.01f)
        }
    }

    @Test
    fun dragDownOverACollapsedGroupGoesUnderItsHeader() {
        val order = SnapshotStateList<String>().apply { addAll(listOf("a", "group-g", "m1", "m2")) }
        withList(order, setOf("g")) { state ->
            val size = state.layoutInfo.visibleItemsInfo.first().size.toFloat()
            SelectionCallback(false, state, order, setOf("g"), profile("a"), ConnectionInfo(0f)).invoke(size)
            assertEquals(listOf("group-g", "a", "m1", "m2"), order.toList())
        }
    }
}
