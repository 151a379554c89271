package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.core.data.db.HavenDatabase

/** A profile's saved -L rule is started on its SSH session when it connects; its disabled rule is not. */
@RunWith(RobolectricTestRunner::class)
class ConnectionServiceTest {
    companion object {
        @JvmStatic @BeforeClass fun noteProviders() = LoopbackSshd.noteProviders()
        @JvmStatic @AfterClass fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    @Test
    fun connectStartsTheProfilesEnabledLocalForward(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, HavenDatabase::class.java).build()
        val logDatabase = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "forward-test.db",
            { ConnectionLogTest.SchemaDatabase() }, context).build()
        val file = File(context.filesDir, "datastore/forward-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + Job())) { file })
        val prompter = HostKeyPrompter(HostKeyStore(logDatabase))
        val registry = LiveClientRegistry(prompter, ConnectionLogRepository(ConnectionLogDatabase(logDatabase), settings), EventBus())
        val sshd = LoopbackSshd.start { forwardingFilter = AcceptAllForwardingFilter.INSTANCE }
        val target = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val bindPort = ServerSocket(0).use { it.localPort }
        val scope = CoroutineScope(Dispatchers.IO + Job())
        try {
            database.connectionProfileDao().saveProfile(ConnectionProfileDaoTest.sshProfile())
            val codec = database.modeCodec()
            performSuspending(database, false, true) { connection ->
                codec.reference.insert(connection, PortForwardRule("r-1", "p-1", ForwardType.LOCAL, "127.0.0.1", bindPort,
                    "127.0.0.1", target.localPort, true))
                codec.reference.insert(connection, PortForwardRule("r-2", "p-1", ForwardType.DYNAMIC, "127.0.0.1", 0,
                    "", 0, false))
            }
            val service = ConnectionService(registry, PortForwardRules(codec))
            service.start(scope)

            Thread {
                while (prompter.pending.value == null) Thread.sleep(10)
                prompter.respond(true)
            }.apply { isDaemon = true }.start()
            registry.connect("p-1", ConnectionUri("127.0.0.1", sshd.port, "alice", PasswordCredentials("secret")))
            val sessionId = registry.sessions.value.values.single().id
            val started = withTimeout(20_000) {
                while (service.forwards.value[sessionId].isNullOrEmpty()) delay(50)
                service.forwards.value.getValue(sessionId)
            }
            assertEquals(listOf("r-1"), started.map { it.ruleId })
            assertEquals(bindPort, started.single().actualBoundPort)

            Socket(InetAddress.getLoopbackAddress(), bindPort).use { client ->
                target.accept().use { far ->
                    client.getOutputStream().write("ping".toByteArray())
                    far.soTimeout = 10_000
                    assertEquals("ping", String(far.getInputStream().readNBytes(4)))
                }
            }
            // A session that is not connected takes no forward.
            assertTrue(runCatching {
                service.addPortForward("gone", started.single())
            }.exceptionOrNull() is IllegalStateException)
        } finally {
            scope.cancel()
            registry.disconnect("p-1")
            target.close()
            sshd.stop(true)
            logDatabase.close()
            database.close()
        }
    }
}
