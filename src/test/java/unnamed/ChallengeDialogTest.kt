package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.keyboard.InteractiveChallenge
import org.apache.sshd.server.auth.keyboard.KeyboardInteractiveAuthenticator
import org.apache.sshd.server.session.ServerSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A saved SSH profile tapped on the Connections page, its loopback MINA sshd asking keyboard-
 * interactive questions only (an echoed code and a hidden PIN): the page shows the challenge dialog
 * (ScaffoldBase over the first commit's body, ComposeRenderer kind 2: the instruction, one field per
 * prompt); the answers typed and sent with Submit sign in. Cancel answers nothing and the sign-in fails.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeDialogTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun tap(activity: MainActivity, text: String) {
        val row = DesktopPageTest.clickable(DesktopPageTest.root(activity), text)
        assertNotNull(text, row)
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The challenge's fields (the list's quick-connect and filter fields under it left out). */
    private fun fields(node: SemanticsNode): List<SemanticsNode> =
        allFields(node).filter { field -> listOf("user@host:port", "Filter connections").none { it in DesktopPageTest.texts(field) } }

    private fun allFields(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { allFields(it) } + listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config })

    private fun until(done: () -> Boolean) {
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1500) {
            if (done()) return
            if (prompter.pending.value != null) prompter.respond(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    private fun server(withPin: Boolean): SshServer = LoopbackSshd.start {
        passwordAuthenticator = null
        keyboardInteractiveAuthenticator = object : KeyboardInteractiveAuthenticator {
            override fun generateChallenge(session: ServerSession, user: String, lang: String?, subMethods: String?) =
                InteractiveChallenge().apply {
                    interactionInstruction = "Enter the code from your app"
                    addPrompt("Code: ", true)
                    if (withPin) addPrompt("PIN: ", false)
                }

            override fun authenticate(session: ServerSession, user: String, responses: List<String>) =
                user == "alice" && responses == (if (withPin) listOf("123456", "0000") else listOf("123456"))
        }
    }

    /** Opens the page with the loopback profile saved, taps it and waits for the dialog; runs [body], then closes all. */
    private fun withDialog(withPin: Boolean = true, body: (MainActivity, ConnectionsViewModel, List<String>) -> Unit) {
        LoopbackSshd.noteProviders()
        val server = server(withPin)
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            runBlocking {
                (component.profileRepository2Provider.get() as ProfileRepository2)
                    .encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false))
            }
            val activity = controller.get()
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            tap(activity, "Box")
            until { model.pendingChallenge.value != null }
            val shown = DesktopPageTest.waitForTexts(activity) { "Submit" in it }
            assertTrue(shown.toString(), "Enter the code from your app" in shown)
            body(activity, model, shown)
            model.disconnect("p-1")
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    @Test
    fun typedAnswersSignIn() = withDialog { activity, model, _ ->
        val inputs = fields(DesktopPageTest.root(activity))
        assertEquals(2, inputs.size)
        inputs[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123456"))
        DesktopPageTest.waitForTexts(activity) { true }
        fields(DesktopPageTest.root(activity))[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0000"))
        DesktopPageTest.waitForTexts(activity) { true }
        tap(activity, "Submit")
        until { model.connectionStates.value["p-1"] != null }
        assertNull(model.errorMessage.value)
        assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
        assertNull(model.pendingChallenge.value)
        DesktopPageTest.waitForTexts(activity) { "Submit" !in it }
    }

    @Test
    fun cancelFailsTheSignIn() = withDialog { activity, model, _ ->
        tap(activity, "Cancel")
        until { model.connectionStates.value["p-1"] != null }
        assertEquals(ConnectionState.FAILED, model.connectionStates.value["p-1"])
        assertNull(model.pendingChallenge.value)
        DesktopPageTest.waitForTexts(activity) { "Submit" !in it && "Box" in it }
    }

    /** While the sign-in waits on its prompt, the row doesn't read Connected, after a visit to the Terminal tab too. */
    @Test
    fun aRowWaitingOnItsPromptDoesNotReadConnected() = withDialog { activity, _, _ ->
        tap(activity, "Terminal")
        tap(activity, "Connections")
        val rows = ConnectionSessionsTest()
        DesktopPageTest.waitForTexts(activity) { "Box" in it && rows.described(activity, "Not connected") }
        assertFalse(rows.described(activity, "Connected"))
        assertTrue(rows.described(activity, "Not connected"))
    }

    /**
     * The echoed prompt's row (the first commit's ItemCompositeLambda) labelled with the prompt's
     * text; as the last field, its keyboard action submits the typed answer.
     */
    @Test
    fun lastEchoedFieldsKeyboardActionSubmits() = withDialog(withPin = false) { activity, model, shown ->
        assertTrue(shown.toString(), shown.any { it.startsWith("Code:") })
        val inputs = fields(DesktopPageTest.root(activity))
        assertEquals(1, inputs.size)
        inputs[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123456"))
        DesktopPageTest.waitForTexts(activity) { true }
        fields(DesktopPageTest.root(activity))[0].config[SemanticsActions.OnImeAction].action!!.invoke()
        until { model.connectionStates.value["p-1"] != null }
        assertNull(model.errorMessage.value)
        assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
    }
}
