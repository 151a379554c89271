package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * The Connections page's rows are the first commit's list content (WorkspaceSections, ProxyRenderer):
 * a row's menu (a long press) duplicates the profile under "(copy)" (RouteTask kind 4), and its
 * Delete, once confirmed, deletes it (RouteTask kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionRowMenuTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun click(activity: MainActivity, text: String, long: Boolean = false) {
        DesktopPageTest.waitForTexts(activity) { text in it }
        val node = DesktopPageTest.clickable(DesktopPageTest.root(activity), text)!!
        node.config[if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick].action!!.invoke()
    }

    private fun labels(repository: ProfileRepository2, done: (List<String>) -> Boolean): List<String> {
        var labels = emptyList<String>()
        for (i in 0 until 500) {
            labels = runBlocking { repository.loadAllProfiles() }.map { it.label }.sorted()
            if (done(labels)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return labels
    }

    @Test
    fun aRowsMenuDuplicatesAndDeletesItsProfile() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        runBlocking { repository.encryptAndSave(GroupWriteTest.profile("p8", null)) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            click(activity, "Box", long = true)
            click(activity, "Duplicate")
            assertEquals(listOf("Box", "Box (copy)"), labels(repository) { it.size == 2 })
            DesktopPageTest.waitForTexts(activity) { "Box (copy)" in it }

            click(activity, "Box (copy)", long = true)
            click(activity, "Delete")
            DesktopPageTest.waitForTexts(activity) { "Delete connection?" in it }
            click(activity, "Delete")
            assertEquals(listOf("Box"), labels(repository) { it.size == 1 })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
