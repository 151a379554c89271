package unnamed

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.feature.sftp.root.RootFsDaemon

/**
 * Root file access through RootFsDaemon run as a child process of this machine's user (the
 * device's su stands in for that): RootFsRequest lists a folder, the helper reads and writes a file.
 */
@RunWith(RobolectricTestRunner::class)
class RootFsHelperTest {
    private lateinit var dir: File
    private lateinit var helper: RootFileTransfer

    @Before
    fun start() {
        dir = Files.createTempDirectory("rootfs-helper").toFile()
        val java = File(System.getProperty("java.home"), "bin/java").path
        val daemon = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), RootFsDaemon::class.java.name)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        helper = RootFileTransfer(RuntimeEnvironment.getApplication())
        helper.cachedRoot = RootFilesystemManager.performHandshake(daemon)
    }

    @After
    fun stop() {
        helper.cachedRoot?.process?.destroy()
        dir.deleteRecursively()
    }

    @Test
    fun listsReadsAndWritesThroughTheDaemon() = runBlocking {
        val text = ByteArray(150_000) { (it % 251).toByte() }
        File(dir, "big.bin").writeBytes(text)
        File(dir, "sub").mkdir()

        @Suppress("UNCHECKED_CAST")
        val listed = (helper.runOnIo(RootFsRequest(dir.path, helper, 0)) as List<FileEntry2>).sortedBy { it.name }
        assertEquals(listOf("big.bin", "sub"), listed.map { it.name })
        assertEquals(File(dir, "big.bin").path, listed[0].path)
        assertEquals(text.size.toLong(), listed[0].size)
        assertTrue(listed[1].isDirectory)

        assertArrayEquals(text, helper.readFileBytes(File(dir, "big.bin").path))

        helper.writeFileBytes(File(dir, "sub/out.txt").path, "written as root".toByteArray())
        assertEquals("written as root", File(dir, "sub/out.txt").readText())
    }

    /** The Files tab's root-mode stream source reads a file from an offset through the daemon, across chunks. */
    @Test
    fun streamSourceReadsFromAnOffsetThroughTheDaemon() {
        val data = ByteArray(150_000) { (it % 241).toByte() }
        File(dir, "clip.bin").writeBytes(data)
        val vm = SftpViewModel(RuntimeEnvironment.getApplication()) { null }
        val path = File(dir, "clip.bin").path
        try {
            SmbStreamSource(vm, path, 1).openStream(0L)
            fail("opened with root access off")
        } catch (e: IllegalStateException) {
            assertEquals("Root access is disabled", e.message)
        }
        vm.rootFileTransfer = helper
        val read = SmbStreamSource(vm, path, 1).openStream(70_000L).use { it.readBytes() }
        assertArrayEquals(data.copyOfRange(70_000, 150_000), read)
    }
}
