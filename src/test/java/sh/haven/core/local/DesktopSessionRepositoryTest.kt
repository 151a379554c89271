package sh.haven.core.local

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.core.local.proot.GuestRecipeRepository
import unnamed.AppSettingsStore
import unnamed.AudioBridge
import unnamed.ConnectionLogDatabase
import unnamed.ConnectionLogRepository
import unnamed.ConnectionLogTest
import unnamed.DesktopLauncher
import unnamed.DesktopRepository
import unnamed.DesktopSessionRepository
import unnamed.EventBus
import unnamed.LogEntry
import unnamed.LogEntryWriter
import unnamed.NotificationHelper
import unnamed.NotifyServerController
import unnamed.PtyShellFactory
import unnamed.SessionStore
import unnamed.Severity
import unnamed.ShizukuBridge
import unnamed.SyncProfileDao
import unnamed.WindowKind

/**
 * A saved app window opens as a cage in the busybox rootfs (needs busybox-static and proot, as
 * ProotManagerTest). The cage runtime is a stand-in: `sway` runs its config's exec lines and
 * `wayvnc` is busybox httpd listening on the window's loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopSessionRepositoryTest {

    @Test
    fun savedAppWindowOpensAsARunningCageSessionAndRunsItsCommand() = runBlocking {
        val proot = ProotManagerTest.busyboxProot()
        val rootfs = proot.activeRootfsDir
        File(rootfs, "usr/bin").mkdirs()
        File(rootfs, "usr/bin/sway").writeText(
            "#!/bin/sh\neval \"\$(/bin/busybox sed -n 's/^exec \\(.*\\)\$/\\1 \\&/p' \"\$2\")\"\nwait\n",
        )
        File(rootfs, "usr/bin/wayvnc").writeText("#!/bin/sh\nexec /bin/busybox httpd -f -p \"\$1:\$2\" -h /tmp\n")
        File(rootfs, "usr/bin").listFiles()!!.forEach { it.setExecutable(true) }

        val store = SessionStore()
        val repository = repository(proot, store, EventBus())
        val settings = repository.preferences
        val desktops = repository.desktopManager
        settings.saveAppWindow("Editor", "echo opened > /root/app-ran", WindowKind.USER, true, null, null, false)
        val id = settings.savedDesktops.first().items.single().id

        try {
            assertNull(repository.openDesktop("no-such-desktop"))
            assertNull(repository.openDesktop(id))
            val session = store.appSessions.values.single()
            assertEquals("Editor", session.label)
            assertTrue(session.autoFullscreen)
            val ran = File(rootfs, "root/app-ran")
            val deadline = System.currentTimeMillis() + 10_000
            while (!ran.exists() && System.currentTimeMillis() < deadline) Thread.sleep(100)
            assertEquals("opened", ran.readText().trim())
        } finally {
            desktops.appWindows.values.forEach { window ->
                window.process.toHandle().descendants().forEach { it.destroyForcibly() }
                window.process.destroyForcibly()
            }
        }
    }

    @Test
    fun withoutARootfsTheCageRuntimeCannotBeInstalledAndTheUserIsTold() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val proot = ProotManager(context, LogEntryWriter(SyncProfileDao(ConnectionLogTest.SchemaDatabase()), settings("proot-log")),
            ShizukuBridge(context, PtyShellFactory(context)))
        val events = EventBus()
        val posted = mutableListOf<Any?>()
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { events.eventSource.collect { posted += it } }
        val repository = repository(proot, SessionStore(), events)
        repository.preferences.saveAppWindow("Editor", "editor", WindowKind.USER, false, "1280x720", 1.5f, false)

        val message = repository.openDesktop(repository.preferences.savedDesktops.first().items.single().id)

        watcher.cancel()
        assertEquals("Couldn't install the cage runtime (sway/wayvnc) for Editor", message)
        assertEquals(Severity.INFO, (posted.single() as LogEntry).severity)
    }

    private fun settings(name: String): AppSettingsStore {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "datastore/$name.preferences_pb")
        return AppSettingsStore(context, PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + Job())) { file })
    }

    /** The repository of binding 145 over [proot]'s guests, with fresh settings. */
    private fun repository(proot: ProotManager, store: SessionStore, events: EventBus): DesktopSessionRepository {
        val context = RuntimeEnvironment.getApplication()
        val settings = settings("desktop-test")
        val database = ConnectionLogTest.SchemaDatabase()
        val manager = LocalSessionManager(
            context, proot, DesktopManager(context, proot, settings) { null }, DesktopLauncher(context, proot),
            DesktopRepository(context, proot), GuestRecipeRepository(context), AudioBridge(context, proot, settings),
            settings, ConnectionLogRepository(ConnectionLogDatabase(database), settings), PtyShellFactory(context),
            NotifyServerController(NotificationHelper(context)),
        )
        return DesktopSessionRepository(settings, manager, store, events)
    }
}
