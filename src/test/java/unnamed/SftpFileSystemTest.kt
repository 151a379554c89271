package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SftpFileSystem over SshClient against Apache MINA sshd's SFTP subsystem on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SftpFileSystemTest {
    private lateinit var root: Path
    private lateinit var server: SshServer
    private val client = SshClient()
    private lateinit var fs: SftpFileSystem

    @Before
    fun start() {
        root = Files.createTempDirectory("sftp-root")
        server = LoopbackSshd.startSftp(root)
        fs = LoopbackSshd.sftpFileSystem(client, server)
    }

    @After
    fun stop() {
        client.disconnect()
        server.stop(true)
        root.toFile().deleteRecursively()
    }

    @Test
    fun listUploadDownloadRenameDelete() = runBlocking {
        Files.createDirectories(root.resolve("docs"))
        Files.write(root.resolve("docs/old.txt"), "old".toByteArray())

        val data = "hello over sftp".toByteArray()
        var reported = 0L
        fs.upload(ByteArrayInputStream(data), data.size.toLong(), "/docs/new.txt") { done, _ -> reported = done }
        assertEquals("hello over sftp", String(Files.readAllBytes(root.resolve("docs/new.txt"))))
        assertEquals(data.size.toLong(), reported)

        val listed = fs.listDirectory("/docs").sortedBy { it.name }
        assertEquals(listOf("new.txt", "old.txt"), listed.map { it.name })
        assertEquals("/docs/new.txt", listed[0].path)
        assertEquals(data.size.toLong(), listed[0].size)
        assertFalse(listed[0].isDirectory)

        val out = ByteArrayOutputStream()
        fs.download("/docs/old.txt", out, 3L) { _, _ -> }
        assertEquals("old", out.toString(Charsets.UTF_8.name()))

        fs.rename("/docs/old.txt", "/docs/renamed.txt")
        assertTrue(Files.exists(root.resolve("docs/renamed.txt")))
        assertFalse(Files.exists(root.resolve("docs/old.txt")))

        fs.delete("/docs/renamed.txt", false)
        assertFalse(Files.exists(root.resolve("docs/renamed.txt")))
        fs.delete("/docs", true)
        assertFalse(Files.exists(root.resolve("docs")))
    }

    @Test
    fun createDirectoryMakesParentsAndMissingPathIsNotFound() = runBlocking {
        fs.createDirectory("/a/b/c")
        assertTrue(Files.isDirectory(root.resolve("a/b/c")))
        assertTrue(fs.getFileAttributes("/a/b").isDirectory)
        try {
            fs.getFileAttributes("/a/none")
            fail("stat of a missing path succeeded")
        } catch (expected: FileNotFoundException) {
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
