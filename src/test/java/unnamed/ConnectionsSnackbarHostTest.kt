package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The connections screen's snackbar slot (SnackbarHostContent kind 0) shows what is posted to the screen's queue. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsSnackbarHostTest {
    @Test
    fun aPostedMessageIsShown() {
        val queue = DispatcherHolder2()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            SnackbarHostContent(queue, 0.toByte()).invoke(currentComposer, 0)
            LaunchedEffect(queue) { queue.refresh("Profile saved") }
        }
        val shown = DesktopPageTest.waitForTexts(controller.get()) { "Profile saved" in it }
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertTrue(shown.toString(), "Profile saved" in shown)
    }
}
