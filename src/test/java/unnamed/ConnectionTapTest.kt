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
 * (ConnectionScreenKt.openConnection): a saved SSH profile with its password connects to the
 * loopback sshd, and tapped again while connected shows its session's terminal (the page turns to
 * the Terminal tab); a stored-secret kind (an OpenAI profile) without its secret opens the editor.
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

    private fun until(done: () -> Boolean) {
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1500) {
            if (done()) return
            if (prompter.pending.value != null) prompter.respond(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    @Test
    fun aSavedSshProfileConnectsAndTappedAgainShowsItsTerminal() {
        LoopbackSshd.noteProviders()
        val server = LoopbackSshd.start { }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            save(ConnectionsViewModelTest.loopbackProfile(server.port, false, false))
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            tap(activity, "Box")
            until { model.connectionStates.value["p-1"] != null }
            assertNull(model.errorMessage.value)
            assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
            assertEquals(ScreenRoute.Connections, screens.selectedScreen.value)

            tap(activity, "Box")
            until { screens.selectedScreen.value == ScreenRoute.Terminal }
            assertEquals(ScreenRoute.Terminal, screens.selectedScreen.value)
            assertNull(model.openSessionRequest.value)
            model.disconnect("p-1")
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    @Test
    fun aStoredSecretKindWithoutItsSecretOpensTheEditor() {
        val profile = ConnectionsViewModelTest.loopbackProfile(22, false, false)
        ConnectionProfile::class.java.getField("connectionType").apply { isAccessible = true }.set(profile, "OPENAI")
        save(profile)
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            tap(activity, "Box")
            val shown = DesktopPageTest.waitForTexts(activity) { "Label" in it }
            assertTrue("Label" in shown)
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            assertNull(model.connectionStates.value["p-1"])
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
