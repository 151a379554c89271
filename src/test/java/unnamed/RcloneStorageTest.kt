package unnamed

import android.os.Looper
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Files tab's view model on an rclone remote (a local alias) through Debian's `rclone rcd` on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class RcloneStorageTest {
    private lateinit var dir: File
    private lateinit var client: FileSystemFactory
    private lateinit var vm: SftpViewModel

    @Before
    fun setUp() {
        dir = Files.createTempDirectory("rclone-storage").toFile()
        val app = RuntimeEnvironment.getApplication()
        client = FileSystemFactory(app)
        client.configFile.parentFile!!.mkdirs()
        client.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        client.initialize()
        vm = SftpViewModel(app) { id -> if (id == "cloud") FileBackendResolution(RcloneStorage(client, "cloud", app), null) else null }
    }

    @After
    fun tearDown() {
        client.shutdown()
        dir.deleteRecursively()
    }

    private fun names(): List<String> {
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (vm.loadJob?.isActive == true)
        return vm.entries.value.map { it.name }
    }

    @Test
    fun browseReadWriteRenameDeleteOnARemote() {
        File(dir, "docs/sub").mkdirs()
        File(dir, "docs/sub/x.txt").writeText("x")
        File(dir, "docs/b.txt").writeText("bee")

        vm.openProfile("cloud", "/docs")
        assertEquals(listOf("sub", "b.txt"), names())
        val fs = runBlocking { vm.connectBackend()!! }
        assertEquals("bee", String(runBlocking { fs.readFile("/docs/b.txt") }))
        runBlocking { fs.writeFile("/docs/new/a.txt", "written".toByteArray()) }
        assertEquals("written", File(dir, "docs/new/a.txt").readText())

        runBlocking { vm.renameEntry(vm.entries.value.first { it.name == "b.txt" }, "c.txt") }
        assertEquals("bee", File(dir, "docs/c.txt").readText())
        runBlocking { vm.renameEntry(vm.entries.value.first { it.name == "sub" }, "moved") }
        assertTrue(File(dir, "docs/moved/x.txt").exists())
        assertEquals(listOf("moved", "new", "c.txt"), names())

        runBlocking { vm.deleteEntry(vm.entries.value.first { it.name == "moved" }) }
        assertFalse(File(dir, "docs/moved").exists())
    }
}
