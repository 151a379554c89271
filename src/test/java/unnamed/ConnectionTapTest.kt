package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * A tap on a saved profile's row on the Connections page goes through the first commit's tap rule
 * (ConnectionScreenKt.openConnection): a stored-secret kind (an OpenAI profile) without its secret
 * asks for it: the screen's password dialog (ListItems.passwordDialog over the profile the tap rule's
 * edit request leaves) opens, nothing connects. (The kinds that connect are in ConnectionSessionsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionTapTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun save(profile: ConnectionProfile) {
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
    }

    private fun tap(activity: MainActivity, text: String) {
        val row = DesktopPageTest.clickable(DesktopPageTest.root(activity), text)
        assertNotNull(row)
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aStoredSecretKindWithoutItsSecretAsksForIt() {
        val profile = ConnectionsViewModelTest.loopbackProfile(22, false, false)
        ConnectionProfile::class.java.getField("connectionType").apply { isAccessible = true }.set(profile, "OPENAI")
        save(profile)
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            tap(activity, "Box")
            val shown = ScreenWindows.waitForTexts(activity) { "Password" in it }
            assertTrue(shown.toString(), "Password" in shown && "Connect" in shown)
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            assertNull(model.connectionStates.value["p-1"])
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
