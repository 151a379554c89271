package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * The Connections page's list body (the first commit's FilteredGroupList): text in its filter field
 * keeps the profiles whose name, host or user holds it, case aside, and hides the others.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionListFilterTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun theFilterFieldHidesTheProfilesThatDoNotMatch() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        runBlocking {
            repository.encryptAndSave(ProfileEditorPage.buildProfile(null, "", "alpha.lan", 22, "me", AuthType.KEY, "", null))
            repository.encryptAndSave(ProfileEditorPage.buildProfile(null, "", "beta.lan", 22, "me", AuthType.KEY, "", null))
        }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "alpha.lan" in it && "beta.lan" in it }
            val field = field(DesktopPageTest.root(activity), "Filter connections")!!
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ALP"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val shown = DesktopPageTest.waitForTexts(activity) { "beta.lan" !in it }
            assertTrue(shown.toString(), "alpha.lan" in shown && "beta.lan" !in shown)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun field(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { field(it, label) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null && label in DesktopPageTest.texts(it) }
}
