package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The guide screen (UserGuideScreen over SearchResultsContent): the first page shows once the
 * bundled pages load; search with an empty query lists every page; a tap opens that page with its
 * headings and table, and back returns to the page before, then closes the guide.
 */
@RunWith(RobolectricTestRunner::class)
class UserGuideScreenTest {

    @Test
    fun pageListShowsAndAPageOpens() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var closed = false
        try {
            activity.setContent { UserGuideScreen { closed = true } }
            val first = DesktopPageTest.waitForTexts(activity) { "User guide" in it && "Search" in it }
            assertTrue("$first", "User guide" in first)

            click(activity, "Search")
            val list = DesktopPageTest.waitForTexts(activity) { "Connections" in it && "Features" in it }
            assertTrue("$list", "User guide" in list && "Connections" in list && "Features" in list)

            click(activity, "Connections")
            val page = DesktopPageTest.waitForTexts(activity) { "Adding a profile" in it }
            assertTrue("$page", "Adding a profile" in page && "Host keys" in page)
            assertTrue("Features" !in page)

            click(activity, "Back")
            val back = DesktopPageTest.waitForTexts(activity) { "Adding a profile" !in it }
            assertTrue("$back", "User guide" in back)
            click(activity, "Back")
            assertTrue(closed)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun click(activity: ComponentActivity, text: String) {
        val node = DesktopPageTest.clickable(DesktopPageTest.root(activity), text)
        assertTrue("$text clickable", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        DesktopPageTest.rearmFrames()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
