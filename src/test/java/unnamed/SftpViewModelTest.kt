package unnamed

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Files tab's view model on an SFTP profile, against MINA sshd's SFTP subsystem on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SftpViewModelTest {
    private lateinit var root: Path
    private lateinit var server: SshServer
    private val client = SshClient()
    private lateinit var vm: SftpViewModel

    @Before
    fun start() {
        root = Files.createTempDirectory("sftp-vm")
        server = LoopbackSshd.startSftp(root)
        val fs = LoopbackSshd.sftpFileSystem(client, server)
        vm = SftpViewModel(RuntimeEnvironment.getApplication()) { id ->
            if (id == "work") FileBackendResolution(fs, null) else null
        }
    }

    @After
    fun stop() {
        client.disconnect()
        server.stop(true)
        root.toFile().deleteRecursively()
    }

    /** The names listed once the view model's work on the main looper is done. */
    private fun names(): List<String> {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (vm.loadJob?.isActive == true || vm.isDownloading.value)
        return vm.entries.value.map { it.name }
    }

    @Test
    fun listUploadDownloadRenameDeleteThroughTheActions() {
        Files.createDirectories(root.resolve("docs/sub"))
        Files.write(root.resolve("docs/b.txt"), "bee".toByteArray())

        vm.openProfile("work", "/docs")
        assertEquals(listOf("sub", "b.txt"), names())

        val local = java.io.File(RuntimeEnvironment.getApplication().filesDir, "a.txt")
        local.writeText("uploaded")
        runBlocking { vm.uploadLocalFile(Uri.fromFile(local), "/docs/a.txt", "a.txt", local.length()) }
        assertEquals("uploaded", String(Files.readAllBytes(root.resolve("docs/a.txt"))))
        assertEquals(listOf("sub", "a.txt", "b.txt"), names())

        val saved = ByteArrayOutputStream()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        shadowOf(resolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        vm.downloadEntry(vm.entries.value.first { it.name == "b.txt" })
        names()
        assertEquals(null, vm.errorMessage.value)
        assertEquals("bee", saved.toString(Charsets.UTF_8.name()))

        runBlocking { vm.renameEntry(vm.entries.value.first { it.name == "b.txt" }, "c.txt") }
        assertTrue(Files.exists(root.resolve("docs/c.txt")))
        assertEquals(listOf("sub", "a.txt", "c.txt"), names())

        runBlocking { vm.deleteEntry(vm.entries.value.first { it.name == "sub" }) }
        assertFalse(Files.exists(root.resolve("docs/sub")))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
