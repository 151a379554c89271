package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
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
 * A connected SSH profile whose server came back with another host key: tapped on the Connections page, its
 * reconnect (signing in as its connect did) puts the changed key to the user.
 */
@RunWith(RobolectricTestRunner::class)
class SshReconnectHostKeyTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun aReconnectToAChangedHostKeyAsksAboutIt() {
        LoopbackSshd.noteProviders()
        var server = LoopbackSshd.start { }
        val port = server.port
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(ConnectionsViewModelTest.loopbackProfile(port, false, false)) }
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
        fun until(done: () -> Boolean) {
            for (i in 0 until 1500) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(20)
            }
        }
        try {
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            ScreenWindows.tap(activity, "Box")
            // The first key is new to the app: accepted.
            until { prompter.pending.value?.let { prompter.respond(true) }; model.connectionStates.value["p-1"] == ConnectionState.CONNECTED }
            server.stop(true)
            until { model.liveClients.sessions.value.values.none { it.session.isConnected } }
            server = LoopbackSshd.start { this.port = port }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Connections")?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            ScreenWindows.tap(activity, "Box")
            val shown = ScreenWindows.waitForTexts(activity) { "Host key changed" in it }
            assertTrue(shown.toString(), "Host key changed" in shown && "Accept" in shown && "Reject" in shown)
            prompter.respond(false)
        } finally {
            model.connectionStates.value.keys.forEach { model.disconnect(it) }
            controller.pause().stop().destroy()
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }
}
