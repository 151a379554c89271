package unnamed

import android.os.Looper
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Files tab's view model on the device's own files ("local"). */
@RunWith(RobolectricTestRunner::class)
class LocalFileSystemTest {
    @Test
    fun browseRenameDeleteLocalFiles() {
        val dir = Files.createTempDirectory("local-fs").toFile()
        File(dir, "sub").mkdirs()
        File(dir, "sub/x.txt").writeText("x")
        File(dir, "b.txt").writeText("bee")
        val app = RuntimeEnvironment.getApplication()
        val vm = SftpViewModel(app) { id -> if (id == "local") FileBackendResolution(LocalFileSystem(app), null) else null }

        vm.openProfile("local", dir.path)
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } while (vm.loadJob?.isActive == true)
        assertEquals(listOf("sub", "b.txt"), vm.entries.value.map { it.name })

        runBlocking { vm.renameEntry(vm.entries.value.first { it.name == "b.txt" }, "c.txt") }
        assertEquals("bee", File(dir, "c.txt").readText())
        runBlocking { vm.deleteEntry(vm.entries.value.first { it.name == "sub" }) }
        assertFalse(File(dir, "sub").exists())
        dir.deleteRecursively()
    }
}
