package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * ConnectionsViewModelActions kind 2, a remote session's rename over SSH to a loopback server: the
 * rename command runs, the host's shown name and the profile's saved session name follow; a
 * failing command's stderr becomes the session error. Kind 0, a GLKVM connect: the sign-in is
 * saved, a tunnel host that would ask for a password is prompted for, a direct one launches.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsViewModelActionsTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "rename-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()
    private val repository = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
        ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
    private val viewModel: ConnectionsViewModel
    private val server = LoopbackSshd.start { commandFactory = ProcessShellCommandFactory.INSTANCE }
    private val client = SshClient()

    init {
        val file = File(context.filesDir, "datastore/rename-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { file })
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        viewModel = ConnectionsViewModel(repository, LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus()),
            SessionManager2(context), ConnectionIdFactory(context), logs, settings, null)
        runBlocking { client.connect(ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")), null, emptyList(), { }, null) }
    }

    @After
    fun close() {
        client.disconnect()
        server.stop(true)
        database.close()
        context.deleteDatabase("rename-test.db")
    }

    private fun rename(command: String) = runBlocking {
        val host = RemoteSessionHost("p1", AuthProfile.TMUX, listOf("main"), listOf("main", "other"))
        ConnectionsViewModelActions(viewModel, host, "main", "work", client, command).invoke(this)
    }

    /** The test's SSH profile as [id], with no password, saved session [sessionName] and GLKVM forward through [sshHostId]. */
    private fun profile(id: String, sessionName: String?, forward: Boolean, sshHostId: String?) =
        ConnectionProfile.copy(ConnectionProfileDaoTest.sshProfile(), id, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null,
            null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null, false, null, false, 0,
            false, null, null, false, false, false, null, null, false, null, null, null, null, null, forward, sshHostId, 0, null, null, null,
            false, null, null, null, 0, null, null, null, null, sessionName, false, null, null, null, null, null, 0, 0, false, null, null,
            null, null, null, null, null, null, false, null, false, null, false, null, null, null, null, false, null, null, null, null, null,
            null, false, null, false, null, null, null, null, null, false, 0, false, false, false, null, 0, null, false, null, false, null,
            null, null, 0, (1 or 32).inv(), (0x200000 or 0x400000).inv(), 16.inv(), -1)

    @Test
    fun glkvmConnectSavesTheSignInAndPromptsForATunnelHostThatWouldAsk() {
        val tunnelled = profile("kvm1", null, true, "ssh1")
        val direct = profile("kvm2", null, false, null)
        runBlocking { listOf(profile("ssh1", null, false, null), tunnelled, direct).forEach { repository.encryptAndSave(it) } }

        runBlocking { ConnectionsViewModelActions(true, tunnelled, "pw", viewModel, "admin", "kvm.lan", 443).invoke(this) }
        assertEquals("ssh1", viewModel.glkvmHostPrompt.value!!.id)
        assertEquals("pw", viewModel.pendingGlkvmConfig.value)
        assertNull(viewModel.glkvmLaunch.value)
        val stored = runBlocking { repository.findProfile("kvm1") }!!
        assertEquals("admin", stored.username)
        assertEquals("pw", stored.glkvmPassword)

        runBlocking { ConnectionsViewModelActions(false, direct, "pw", viewModel, "admin", "kvm.lan", 443).invoke(this) }
        assertEquals(RemoteSshHostEntry(443, "kvm.lan", "admin", "pw", null, null, "kvm2", false), viewModel.glkvmLaunch.value)
    }

    @Test
    fun renameUpdatesTheShownAndSavedNamesAndAFailureShowsStderr() {
        val saved = profile("p1", "main", false, null)
        runBlocking { repository.encryptAndSave(saved) }

        rename("true")
        assertNull(viewModel.sessionError.value)
        assertEquals(listOf("work", "other"), viewModel.remoteSessionHost.value!!.sessionNames)
        assertEquals("work", runBlocking { repository.findProfile("p1") }!!.lastSessionName)

        rename("echo no such session >&2; exit 1")
        assertEquals("no such session\n", viewModel.sessionError.value)
    }
}
