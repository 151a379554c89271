package unnamed

import android.os.Looper
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.PosixFilePermissions
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.core.local.DesktopManager

/** MultiStepJob's permissions (MINA sshd's SFTP on 127.0.0.1, the device's files) and its stop of an app window. */
@RunWith(RobolectricTestRunner::class)
class MultiStepJobTest {

    @Test
    fun permissionsAreSetOnEachSelectedEntryOverSftp() {
        val root: Path = Files.createTempDirectory("chmod")
        val server: SshServer = LoopbackSshd.startSftp(root)
        val client = SshClient()
        try {
            Files.write(root.resolve("a.txt"), "a".toByteArray())
            Files.write(root.resolve("b.txt"), "b".toByteArray())
            val fs = LoopbackSshd.sftpFileSystem(client, server)
            val vm = SftpViewModel(RuntimeEnvironment.getApplication()) { FileBackendResolution(fs, null) }
            vm.openProfile("work", "/")
            idle(vm)
            vm.entries.value.forEach { vm.toggleSelection(it) }

            runBlocking { MultiStepJob(1, sftp = vm, sftpList = vm.selectedItems(), count = 384)() }

            for (name in listOf("a.txt", "b.txt")) {
                assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(root.resolve(name))))
            }
            assertEquals("Permissions set on 2 items", vm.statusMessage.value)
            assertTrue(vm.selectedItems().isEmpty())
            assertFalse(vm.isBusy.value)
        } finally {
            client.disconnect()
            server.stop(true)
            root.toFile().deleteRecursively()
        }
    }

    @Test
    fun aBackendWithoutPermissionsStopsAtTheFirstEntry() {
        val app = RuntimeEnvironment.getApplication()
        val dir = app.filesDir.resolve("perm").apply { mkdirs() }
        dir.resolve("a.txt").writeText("a")
        dir.resolve("b.txt").writeText("b")
        val local = LocalFileSystem(app)
        val vm = SftpViewModel(app) { FileBackendResolution(local, null) }
        vm.openProfile("local", dir.path)
        idle(vm)
        val entries = vm.entries.value

        runBlocking { MultiStepJob(1, sftp = vm, sftpList = entries, count = 384)() }

        assertEquals("Applied 0, failed 1: a.txt: permissions not supported on this backend", vm.errorMessage.value)
        assertFalse(vm.isBusy.value)
    }

    @Test
    fun stopEndsTheWindowStartedHereElseTellsTheGuest() {
        val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val desktop = graph.desktopServiceProvider.get() as UmlDesktop
        val process = ProcessBuilder("sleep", "30").start()
        desktop.desktopManager.appWindows["w1"] = DesktopManager.CageWindow(5961, process)

        runBlocking { MultiStepJob(2, desktop = desktop, arg = "w1", count = 5)() }

        assertTrue(process.waitFor(5, TimeUnit.SECONDS))
        assertFalse(desktop.desktopManager.appWindows.containsKey("w1"))

        val registry = desktop.proxyRegistry
        val id = registry.launch("guest", listOf("/bin/sh", "-c", "read line; echo got-\$line; sleep 5"))
        try {
            runBlocking { MultiStepJob(2, desktop = desktop, arg = id, count = 5)() }
            val deadline = System.currentTimeMillis() + 20_000
            while (!console(registry, id).contains("got-cage-stop 5") && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertTrue(console(registry, id), console(registry, id).contains("got-cage-stop 5"))
            assertFalse(desktop.mutex.isLocked)
        } finally {
            registry.disconnect(id)
        }
    }

    private fun console(registry: ProxyRegistry, id: String) = String(registry.consoleLog.readTail(4096, id) ?: ByteArray(0))

    /** Runs the view model's work on the main looper until its listing is done. */
    private fun idle(vm: SftpViewModel) {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (vm.loadJob?.isActive == true)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
