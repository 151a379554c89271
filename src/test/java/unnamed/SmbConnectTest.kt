package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import androidx.room.RoomDatabase
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A saved SMB profile tapped on the Connections page lists its share on the Files page; connected from the connections view model (ConnectionsViewModel.connectSmb,
 * SmbTunnelConnectCoroutine) against Debian's samba (smbd) on 127.0.0.1 with a guest share: the
 * SMB sessions' entry opens on the share and turns CONNECTED, directly or through an SSH tunnel
 * host's forward (Apache MINA sshd); a missing share fails with its message; a tunnel host that
 * would ask for a password is prompted for before anything opens.
 */
@RunWith(RobolectricTestRunner::class)
class SmbConnectTest {
    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "smb-connect-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()
    private val repository = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
        ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
    private val smbSessions = ConnectionManager()
    private val hostKeys = HostKeyPrompter(HostKeyStore(database))
    private val viewModel: ConnectionsViewModel
    private val dir: File = Files.createTempDirectory("smb").toFile()
    private val smbd: Process
    private val port: Int
    private var sshd: SshServer? = null

    init {
        val file = File(context.filesDir, "datastore/smb-connect-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { file })
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        viewModel = ConnectionsViewModel(repository, LiveClientRegistry(hostKeys, logs, EventBus()),
            SessionManager2(context), ConnectionIdFactory(context), logs, settings, null, null, smbSessions)

        val share = File(dir, "share").apply { mkdirs() }
        listOf("run", "lock", "state", "cache", "private", "ncalrpc").forEach { File(dir, it).mkdirs() }
        port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val conf = File(dir, "smb.conf")
        conf.writeText(
            """
            [global]
              server role = standalone server
              map to guest = Bad User
              smb ports = $port
              interfaces = 127.0.0.1
              bind interfaces only = yes
              pid directory = $dir/run
              lock directory = $dir/lock
              state directory = $dir/state
              cache directory = $dir/cache
              private dir = $dir/private
              ncalrpc dir = $dir/ncalrpc
              log file = $dir/log.smbd
              disable netbios = yes
              load printers = no
              printing = bsd
              printcap name = /dev/null
              disable spoolss = yes
            [files]
              path = $share
              read only = no
              guest ok = yes
              force user = root
            """.trimIndent()
        )
        smbd = ProcessBuilder("setsid", "smbd", "--foreground", "--no-process-group", "-s", conf.path)
            .redirectErrorStream(true).redirectOutput(File(dir, "smbd.out")).start()
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
                check(smbd.isAlive && System.currentTimeMillis() < deadline) { "smbd did not start: " + File(dir, "smbd.out").readText() }
                Thread.sleep(100)
            }
        }
        File(dir, "share/docs").mkdirs()
        File(dir, "share/docs/a.txt").writeText("a")
    }

    @After
    fun stop() {
        for (entry in (smbSessions.stateFlow.value as Map<*, *>).values) (entry as ConnectionEntry).fileSource?.close()
        runBlocking { viewModel.liveClients.disconnect("ssh1") }
        sshd?.stop(true)
        smbd.destroy()
        smbd.waitFor()
        dir.deleteRecursively()
        database.close()
        context.deleteDatabase("smb-connect-test.db")
    }

    /** A profile [id] of [type] at [host]:[port] as [username] with [sshPassword]; SMB [share] on [smbPort], forwarded through [sshHostId] when [forward]. */
    private fun profile(
        id: String, type: String, host: String, port: Int, username: String, sshPassword: String?,
        smbPort: Int, share: String?, forward: Boolean, sshHostId: String?,
    ) = ConnectionProfile.copy(ConnectionProfileDaoTest.sshProfile(),
            id, null, host, port, username, sshPassword, null, null, null, false, false, 0, null, 0, type, null,
            null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null,
            null, null, false, null, false, 0, false, null, null, false, false, false, null, null, false, null,
            null, null, null, null, false, null, smbPort, share, null, null, forward, sshHostId, null, null, 0, null,
            null, null, null, null, false, null, null, null, null, null, 0, 0, false, null, null, null,
            null, null, null, null, null, false, null, false, null, false, null, null, null, null, false, null,
            null, null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false,
            false, false, null, 0, null, false, null, false, null, null, null, 0,
            (1 or 4 or 8 or 16 or 32 or 0x4000).inv(), (0x800000 or 0x1000000 or 0x8000000 or 0x10000000).inv(), -1, -1)

    private fun smbProfile(share: String, forward: Boolean = false) =
        profile("smb1", "SMB", "127.0.0.1", 0, "", null, port, share, forward, if (forward) "ssh1" else null)

    private fun connect(profile: ConnectionProfile): Boolean = runBlocking {
        repository.encryptAndSave(profile)
        viewModel.connectProfile(profile)
    }

    /**
     * A tap on the saved SMB profile's row on MainActivity's Connections page opens its share, and the Files page
     * shows it: the share's folder listed there.
     */
    @Test
    fun aTappedSmbProfileListsItsShareOnTheFilesPage() {
        val component = (context as HavenBaseApplication).generatedComponent() as HavenAppComponent
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(smbProfile("files")) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Box")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = DesktopPageTest.waitForTexts(activity) { "docs" in it }
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            assertTrue(shown.toString(), "docs" in shown)
            assertEquals(ScreenRoute.Files, screens.selectedScreen.value)
            assertEquals("smb1", ViewModelProvider(activity)[SftpViewModel::class.java].activeSession.value)
        } finally {
            (component.connectionManagerProvider.get() as ConnectionManager).getSession("smb1")?.close()
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun aMissingShareFailsWithItsMessage() {
        assertFalse(connect(smbProfile("no-such-share")))

        assertEquals(ConnectionState.FAILED, viewModel.connectionStates.value["smb1"])
        assertFalse(smbSessions.isConnected("smb1"))
        val entry = (smbSessions.stateFlow.value as Map<*, *>).values.single() as ConnectionEntry
        assertEquals(ConnectionState2.ERROR, entry.state)
        assertEquals("SMB: " + entry.error, viewModel.errorMessage.value)
        assertNull(viewModel.connecting.value)
    }

    @Test
    fun aTunnelledProfileOpensThroughItsSshHostsForward() {
        val server = LoopbackSshd.start { forwardingFilter = AcceptAllForwardingFilter.INSTANCE }
        sshd = server
        runBlocking { repository.encryptAndSave(profile("ssh1", "SSH", "127.0.0.1", server.port, "alice", "secret", 445, null, false, null)) }
        // The user accepts the tunnel host's new host key when it is put to them.
        val answer = Thread { runBlocking { hostKeys.pending.first { it != null } }; hostKeys.respond(true) }.apply { start() }

        assertTrue(connect(smbProfile("files", forward = true)))
        answer.join()

        val entry = (smbSessions.stateFlow.value as Map<*, *>).values.single() as ConnectionEntry
        assertEquals(ConnectionState2.CONNECTED, entry.state)
        assertTrue(entry.tunnel is SshSession)
        assertEquals(listOf("a.txt"), entry.fileSource!!.listFiles("/docs").map { it.name })
    }

    @Test
    fun aTunnelHostWithoutCredentialsIsAskedForFirst() {
        runBlocking { repository.encryptAndSave(profile("ssh1", "SSH", "127.0.0.1", 22, "alice", null, 445, null, false, null)) }

        assertFalse(connect(smbProfile("files", forward = true)))

        assertEquals("ssh1", viewModel.tunnelHostPrompt.value?.id)
        assertEquals("smb1", viewModel.pendingTunnelTarget.value?.id)
        assertNull(viewModel.connectionStates.value["smb1"])
        assertTrue((smbSessions.stateFlow.value as Map<*, *>).isEmpty())
    }
}
