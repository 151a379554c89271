package sh.haven.core.local

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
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
import unnamed.NotificationHelper
import unnamed.NotifyServerController
import unnamed.PtyShellFactory
import unnamed.SessionStore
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
        val context = RuntimeEnvironment.getApplication()
        val proot = ProotManagerTest.busyboxProot()
        val rootfs = proot.activeRootfsDir
        File(rootfs, "usr/bin").mkdirs()
        File(rootfs, "usr/bin/sway").writeText(
            "#!/bin/sh\neval \"\$(/bin/busybox sed -n 's/^exec \\(.*\\)\$/\\1 \\&/p' \"\$2\")\"\nwait\n",
        )
        File(rootfs, "usr/bin/wayvnc").writeText("#!/bin/sh\nexec /bin/busybox httpd -f -p \"\$1:\$2\" -h /tmp\n")
        File(rootfs, "usr/bin").listFiles()!!.forEach { it.setExecutable(true) }

        val file = File(context.filesDir, "datastore/desktop-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + Job())) { file })
        val database = ConnectionLogTest.SchemaDatabase()
        val ptyShells = PtyShellFactory(context)
        val desktops = DesktopManager(context, proot, settings) { null }
        val manager = LocalSessionManager(
            context, proot, desktops, DesktopLauncher(context, proot), DesktopRepository(context, proot),
            GuestRecipeRepository(context), AudioBridge(context, proot, settings), settings,
            ConnectionLogRepository(ConnectionLogDatabase(database), settings), ptyShells,
            NotifyServerController(NotificationHelper(context)),
        )
        val store = SessionStore()
        val repository = DesktopSessionRepository(settings, manager, store, EventBus())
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
}
