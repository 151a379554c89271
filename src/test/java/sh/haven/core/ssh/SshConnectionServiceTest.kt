package sh.haven.core.ssh

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.AppSettingsStore
import unnamed.ConnectionLogDatabase
import unnamed.ConnectionLogRepository
import unnamed.ConnectionLogTest
import unnamed.ConnectionStatus2
import unnamed.ConnectionsViewModelTest
import unnamed.DesktopPageTest
import unnamed.HavenAppComponent
import unnamed.ConnectionUri
import unnamed.EventBus
import unnamed.HostKeyPrompter
import unnamed.HostKeyStore
import unnamed.LiveClientRegistry
import unnamed.LoopbackSshd
import unnamed.PasswordCredentials
import unnamed.ProfileRepository2
import unnamed.ReconnectPolicy
import unnamed.ReleasableTask

/** The keep-alive service reconnects a session whose connection dropped and stops once the last session closes. */
@RunWith(RobolectricTestRunner::class)
class SshConnectionServiceTest {
    @Test
    fun reconnectsDroppedSessionAndStopsWhenLastCloses(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "service-test.db",
            { ConnectionLogTest.SchemaDatabase() }, context).build()
        val file = File(context.filesDir, "datastore/service-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + Job())) { file })
        val prompter = HostKeyPrompter(HostKeyStore(database))
        val registry = LiveClientRegistry(prompter, ConnectionLogRepository(ConnectionLogDatabase(database), settings), EventBus())
        val server = LoopbackSshd.start { }
        try {
            // The user trusts the new host key once.
            Thread {
                while (prompter.pending.value == null) Thread.sleep(10)
                prompter.respond(true)
            }.apply { isDaemon = true }.start()
            val uri = ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"),
                retry = ReconnectPolicy(5, true, true))
            val first = registry.connect("p1", uri)

            val controller = Robolectric.buildService(SshConnectionService::class.java)
            val service = controller.get()
            service.sessionManager = registry
            service.reviveHooks = emptySet()
            controller.create()

            server.activeSessions.forEach { it.close(true) }
            withTimeout(30_000) {
                while (registry.findSession("p1")?.takeIf { it !== first && it.isConnected } == null) delay(100)
            }
            assertNotSame(first, registry.findSession("p1"))
            assertFalse(shadowOf(service).isStoppedBySelf)

            registry.disconnect("p1")
            withTimeout(10_000) { while (!shadowOf(service).isStoppedBySelf) delay(50) }
            controller.destroy()
        } finally {
            server.stop(true)
            database.close()
        }
    }

    @Test
    fun reconnectsFailedSessionWhenNetworkComesBack(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "network-test.db",
            { ConnectionLogTest.SchemaDatabase() }, context).build()
        val file = File(context.filesDir, "datastore/network-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + Job())) { file })
        val prompter = HostKeyPrompter(HostKeyStore(database))
        val registry = LiveClientRegistry(prompter, ConnectionLogRepository(ConnectionLogDatabase(database), settings), EventBus())
        // With the network down the connect fails and the session is left in ERROR.
        val gone = LoopbackSshd.start { }
        val port = gone.port
        gone.stop(true)
        val uri = ConnectionUri("127.0.0.1", port, "alice", PasswordCredentials("secret"),
            retry = ReconnectPolicy(1, true, true))
        runCatching { registry.connect("p1", uri) }
        val server = LoopbackSshd.start { this.port = port }
        var revived = 0
        val controller = Robolectric.buildService(SshConnectionService::class.java)
        try {
            Thread {
                while (prompter.pending.value == null) Thread.sleep(10)
                prompter.respond(true)
            }.apply { isDaemon = true }.start()
            val service = controller.get()
            service.sessionManager = registry
            service.reviveHooks = setOf(ReleasableTask { revived++ })
            controller.create()

            val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
            withTimeout(10_000) { while (connectivity.networkCallbacks.isEmpty()) delay(20) }
            connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            withTimeout(30_000) { while (registry.findSession("p1")?.isConnected != true) delay(100) }
            assertEquals(1, revived)
            registry.disconnect("p1")
        } finally {
            controller.destroy()
            server.stop(true)
            database.close()
        }
    }

    /**
     * The user leaves the app with a session connected and the connection drops soon after: the
     * connection log tells the drop came within 20 s of going to the background.
     */
    @Test
    fun logsASessionDroppedSoonAfterTheAppWentToTheBackground(): Unit = runBlocking {
        DesktopPageTest.rearmFrames()
        val graph = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val registry = graph.liveClientRegistryProvider.get() as LiveClientRegistry
        val prompter = graph.hostKeyPrompterProvider.get() as HostKeyPrompter
        val log = graph.connectionLogRepositoryProvider.get() as ConnectionLogRepository
        val server = LoopbackSshd.start { }
        val controller = Robolectric.buildService(SshConnectionService::class.java)
        try {
            val profile = ConnectionsViewModelTest.loopbackProfile(server.port, false, false)
            (graph.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile)
            Thread {
                while (prompter.pending.value == null) Thread.sleep(10)
                prompter.respond(true)
            }.apply { isDaemon = true }.start()
            registry.connect(profile.id, ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")))
            controller.create()

            Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
            server.activeSessions.forEach { it.close(true) }

            val drop = withTimeout(30_000) {
                log.observeConnectionLogs().first { logs -> logs.any { it.status == ConnectionStatus2.DISCONNECTED } }
            }.single { it.status == ConnectionStatus2.DISCONNECTED }
            assertEquals(profile.id, drop.profileId)
            assertTrue(drop.details, drop.details.startsWith("Dropped within 20s of Haven going to the background"))
        } finally {
            controller.destroy()
            server.stop(true)
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
