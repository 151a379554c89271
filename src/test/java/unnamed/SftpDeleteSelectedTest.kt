package unnamed

import android.os.Looper
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The toolbar's delete over MINA sshd on 127.0.0.1: an entry that fails is noted and the others still go. */
@RunWith(RobolectricTestRunner::class)
class SftpDeleteSelectedTest {
    @Test
    fun aFailedDeleteIsNotedAndTheRestStillGo() {
        val dir = Files.createTempDirectory("sftp-del")
        Files.createDirectories(dir.resolve("docs"))
        Files.write(dir.resolve("docs/a.txt"), "a".toByteArray())
        Files.write(dir.resolve("docs/gone.txt"), "g".toByteArray())
        val server = LoopbackSshd.startSftp(dir)
        val client = SshClient()
        try {
            val fs = LoopbackSshd.sftpFileSystem(client, server)
            val vm = SftpViewModel(RuntimeEnvironment.getApplication()) { id -> if (id == "work") FileBackendResolution(fs, null) else null }
            vm.openProfile("work", "/docs")
            idle(vm)
            vm.entries.value.forEach { vm.toggleSelection(it) }
            Files.delete(dir.resolve("docs/gone.txt"))
            vm.deleteSelected()
            idle(vm)
            assertFalse(Files.exists(dir.resolve("docs/a.txt")))
            assertTrue(vm.errorMessage.value, vm.errorMessage.value!!.startsWith("Deleted 1, failed 1: gone.txt: "))
            assertEquals(emptySet<String>(), vm.selectedNamesState.value)
            assertEquals(emptyList<String>(), vm.entries.value.map { it.name })
        } finally {
            client.disconnect()
            server.stop(true)
            dir.toFile().deleteRecursively()
        }
    }

    private fun idle(vm: SftpViewModel) {
        var rounds = 0
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((vm.loadJob?.isActive == true || vm.isBusy.value || rounds++ < 10) && rounds < 500)
    }
}
