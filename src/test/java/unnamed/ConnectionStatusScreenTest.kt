package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The remote-desktop session's status screen (ConnectionStatusKt.ShowConnectionStatus): an RDP sign-in
 * failure shows the error state, the matching hint card, the reported text, and Retry and Close buttons
 * that run their callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionStatusScreenTest {
    @Test
    fun anRdpSignInFailureShowsTheErrorItsHintAndTheButtons() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var retries = 0
        var closes = 0
        val retry = object : ValueProducer { override fun invoke(): Any { retries++; return Unit } }
        val close = object : ValueProducer { override fun invoke(): Any { closes++; return Unit } }
        // (Connecting and waiting for a frame show an endless progress animation, which Robolectric's
        // looper never idles past; the error state has none.)
        activity.setContent {
            ConnectionStatusKt.ShowConnectionStatus("RDP", "connect failed: STATUS_LOGON_FAILURE", ConnectionState8.Error,
                retry, close, currentComposer, 0)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val failed = DesktopPageTest.texts(DesktopPageTest.root(activity))
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Retry")?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Close")?.config?.get(SemanticsActions.OnClick)?.action?.invoke()

        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        assertTrue(failed.toString(), failed.containsAll(listOf("RDP", "Connection failed", "Sign-in failed",
            "The server refused the user name or password.", "connect failed: STATUS_LOGON_FAILURE", "Retry", "Close")))
        assertEquals(1, retries)
        assertEquals(1, closes)
    }
}
