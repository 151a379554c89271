package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.shell.ShellFactory
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.texts

/**
 * An unknown host's key, asked through the app's HostKeyPrompter, shows in the main window; Accept or Reject answers it.
 * A connected profile's reconnect to a server with a changed key asks about it too.
 */
@RunWith(RobolectricTestRunner::class)
class HostKeyDialogTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()

    private val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
    private val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
    private val entry = KnownHostEntry("build.example", 2222, "ssh-ed25519",
        Base64.getEncoder().encodeToString("host key of build.example".toByteArray()))

    @Test
    fun anUnknownHostShowsItsFingerprintAndAcceptStoresTheKey() {
        val answer = ask(entry) { dialog ->
            val shown = texts(dialog)
            assertTrue(shown.toString(), entry.computeFingerprint() in shown)
            assertTrue(shown.toString(), "Host: build.example:2222" in shown)
            clickable(dialog, "Accept")!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertTrue(answer)
        val stored = runBlocking { component.getHostKeyStore().findByHost("build.example", 2222) }
        assertEquals(entry.computeFingerprint(), stored!!.fingerprint)
    }

    @Test
    fun rejectRefusesTheKeyAndStoresNothing() {
        val other = KnownHostEntry("lab.example", 22, "ssh-rsa", Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3)))
        val answer = ask(other) { dialog ->
            assertTrue(texts(dialog).toString(), "Host: lab.example" in texts(dialog))
            clickable(dialog, "Reject")!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertFalse(answer)
        assertNull(runBlocking { component.getHostKeyStore().findByHost("lab.example", 22) })
        assertNull(prompter.pending.value)
    }

    /**
     * "Box" connected and its tab open, its server goes away and comes back on the same port with a new host
     * key: the row's tap reconnects the profile as it signed in (ReauthTask), which puts the changed key to the
     * user, and Accept connects it.
     */
    @Test
    fun aReconnectToAChangedHostKeyAsksAboutIt() {
        LoopbackSshd.noteProviders()
        var server = LoopbackSshd.start { shellFactory = ShellFactory { SshClientTest.LineEchoShell() } }
        val port = server.port
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(ConnectionsViewModelTest.loopbackProfile(port, false, false)) }
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val terminals = ViewModelProvider(activity)[TerminalViewModel::class.java]
        fun until(done: () -> Boolean) = DesktopPageTest.waitForTexts(activity) { done() }
        try {
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            ScreenWindows.tap(activity, "Box")
            until { prompter.pending.value?.let { prompter.respond(true) }; terminals.sessionsFlow.value.isNotEmpty() }
            server.stop(true)
            until { live.findSession("p-1")?.isConnected == false }
            server = LoopbackSshd.start { this.port = port; shellFactory = ShellFactory { SshClientTest.LineEchoShell() } }
            ViewModelProvider(activity)[ConnectionsViewModel2::class.java].selectScreen(ScreenRoute.Connections)
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            ScreenWindows.tap(activity, "Box")
            val shown = ScreenWindows.waitForTexts(activity) { "Host key changed" in it }
            assertTrue(shown.toString(), "Accept" in shown && "Reject" in shown)
            ScreenWindows.tap(activity, "Accept")
            until { live.findSession("p-1")?.isConnected == true }
            assertTrue(live.findSession("p-1")!!.isConnected)
        } finally {
            live.sessions.value.keys.forEach { live.remove(it) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    /** Opens the main window, asks about [key] from another thread, hands the shown dialog to [answer]; the prompter's result. */
    private fun ask(key: KnownHostEntry, answer: (SemanticsNode) -> Unit): Boolean {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            val result = CompletableFuture<Boolean>()
            thread { result.complete(runBlocking { prompter.confirm(key) }) }
            DesktopPageTest.waitForTexts(activity) { ShadowDialog.getLatestDialog()?.isShowing == true && prompter.pending.value != null }
            val dialog = dialogRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
            ShadowLooper.idleMainLooper()
            answer(dialog.semanticsOwner.unmergedRootSemanticsNode)
            return result.get(10, TimeUnit.SECONDS)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun dialogRoot(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dialogRoot(view.getChildAt(it)) }
        else -> null
    }
}
