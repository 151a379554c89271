package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.core.CoreModuleProperties
import org.apache.sshd.server.auth.keyboard.InteractiveChallenge
import org.apache.sshd.server.auth.keyboard.KeyboardInteractiveAuthenticator
import org.apache.sshd.server.session.ServerSession
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Connections view model's SSH prompter ([VmPromptHandler]) on a sign-in to MINA sshd on
 * loopback: the server's keyboard-interactive question waits in [ConnectionsViewModel.pendingChallenge]
 * until answered there, a null answer cancels the sign-in, and the server's banner lines gather in
 * [ConnectionsViewModel.sessionMessage] per session.
 */
@RunWith(RobolectricTestRunner::class)
class VmPromptHandlerTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "vm-prompt-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()
    private val viewModel: ConnectionsViewModel
    private val server = LoopbackSshd.start {
        CoreModuleProperties.WELCOME_BANNER.set(this, "Authorised use only")
        keyboardInteractiveAuthenticator = object : KeyboardInteractiveAuthenticator {
            override fun generateChallenge(session: ServerSession, user: String, lang: String?, subMethods: String?) =
                InteractiveChallenge().apply {
                    interactionInstruction = "Enter the code from your app"
                    addPrompt("Verification code: ", false)
                }

            override fun authenticate(session: ServerSession, user: String, responses: List<String>) =
                user == "alice" && responses == listOf("123456")
        }
    }
    private val client = SshClient()

    init {
        val repository = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
        val file = File(context.filesDir, "datastore/vm-prompt-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { file })
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        viewModel = ConnectionsViewModel(repository, LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus()),
            SessionManager2(context), ConnectionIdFactory(context), logs, settings, null)
    }

    @After
    fun close() {
        client.disconnect()
        server.stop(true)
        database.close()
        context.deleteDatabase("vm-prompt-test.db")
    }

    /** Signs in as alice with no password, answering the question the view model shows with [answer]. */
    private fun signIn(answer: List<String>?): Result<Any?> = runBlocking {
        val login = async(Dispatchers.IO) {
            runCatching {
                client.connect(ConnectionUri("127.0.0.1", server.port, "alice", null), null, emptyList(), { }, VmPromptHandler(viewModel))
            }
        }
        val request = withTimeout(20_000) { viewModel.pendingChallenge.filterNotNull().first() }
        assertEquals("Enter the code from your app", request.challenge.instruction)
        assertEquals(listOf(Prompt("Verification code: ", false)), request.challenge.prompts)
        request.response.complete(answer)
        withTimeout(20_000) { login.await() }
    }

    @Test
    fun answeredQuestionSignsInAndBannerIsKept() {
        val result = signIn(listOf("123456"))
        assertTrue(result.exceptionOrNull()?.toString(), result.isSuccess)
        assertNull(viewModel.pendingChallenge.value)
        assertEquals(SessionBanner("127.0.0.1", "Authorised use only"), viewModel.sessionMessage.value)
        assertEquals("Authorised use only", viewModel.messageLog)
    }

    @Test
    fun nullAnswerCancelsSignIn() {
        assertTrue(signIn(null).isFailure)
        assertNull(viewModel.pendingChallenge.value)
    }

    @Test
    fun messagesOfOneSessionGatherAndAnotherSessionStartsAfresh() {
        val handler = VmPromptHandler(viewModel)
        handler.onEvent("a", " first ")
        handler.onEvent("a", "   ")
        handler.onEvent("a", "second")
        assertEquals(SessionBanner("a", "first\nsecond"), viewModel.sessionMessage.value)
        handler.onEvent("b", "other")
        assertEquals(SessionBanner("b", "other"), viewModel.sessionMessage.value)
        assertEquals("first\nsecond\nother", viewModel.messageLog)
    }
}
