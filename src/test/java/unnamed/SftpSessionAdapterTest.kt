package unnamed

import com.jcraft.jsch.ChannelSftp
import com.jcraft.jsch.JSch
import com.jcraft.jsch.Session
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.FileOutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.atomic.AtomicReference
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

/** SftpSessionAdapter (ExportService over a JSch channel) and SftpDownloadTask against MINA sshd on 127.0.0.1. */
class SftpSessionAdapterTest {
    private lateinit var root: Path
    private lateinit var server: SshServer
    private lateinit var session: Session
    private lateinit var adapter: SftpSessionAdapter

    @Before
    fun start() {
        root = Files.createTempDirectory("sftp-adapter")
        server = LoopbackSshd.startSftp(root)
        session = JSch().getSession("alice", "127.0.0.1", server.port).apply {
            setPassword("secret")
            setConfig("StrictHostKeyChecking", "no")
            connect(10_000)
        }
        adapter = SftpSessionAdapter(session.openChannel("sftp") as ChannelSftp)
        runBlocking { adapter.connect("127.0.0.1", 10_000) }
    }

    @After
    fun stop() {
        adapter.close()
        session.disconnect()
        server.stop(true)
        root.toFile().deleteRecursively()
    }

    @Test
    fun uploadStatExportAndDelete() = runBlocking {
        assertTrue(adapter.isConnected)
        adapter.makeDir("/docs")
        val data = "exported over sftp".toByteArray()
        adapter.upload(ByteArrayInputStream(data), data.size.toLong(), "/docs/a.txt", CollisionPolicy.OVERWRITE) { _, _ -> }
        assertEquals("exported over sftp", String(Files.readAllBytes(root.resolve("docs/a.txt"))))

        assertEquals(true, StringSuspendLambda(1, adapter).invoke("/docs"))
        assertEquals(false, StringSuspendLambda(1, adapter).invoke("/docs/a.txt"))

        val target = Files.createTempFile("export", ".txt")
        FileOutputStream(target.toFile()).use { FileExportJob(adapter, "/docs/a.txt", it).invoke() }
        assertEquals("exported over sftp", String(Files.readAllBytes(target)))
        Files.delete(target)

        StringSuspendLambda(0, adapter).invoke("/docs/a.txt")
        assertFalse(Files.exists(root.resolve("docs/a.txt")))
    }

    @Test
    fun downloadTaskResumesAtOffsetAndRecordsFailures() {
        Files.write(root.resolve("b.txt"), "0123456789".toByteArray())
        assertEquals("56789", pipe(5, "/b.txt").first)

        val (text, error) = pipe(0, "/missing.txt")
        assertEquals("", text)
        assertTrue(error is TransferException)
        assertTrue(error!!.cause is com.jcraft.jsch.SftpException)
    }

    @Test
    fun resumedUploadSendsOnlyTheMissingTail() = runBlocking {
        Files.write(root.resolve("c.txt"), "01234".toByteArray())
        var read = 0
        val source = object : FilterInputStream(ByteArrayInputStream("0123456789".toByteArray())) {
            override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, len).also { if (it > 0) read += it }
        }
        adapter.upload(source, 10L, "/c.txt", CollisionPolicy.RESUME) { _, _ -> }
        assertEquals("0123456789", String(Files.readAllBytes(root.resolve("c.txt"))))
        assertEquals(5, read)
    }

    /** Runs a SftpDownloadTask into a pipe on its own thread: what the pipe gave, and the recorded error. */
    private fun pipe(offset: Long, path: String): Pair<String, Throwable?> {
        val error = AtomicReference<Throwable?>()
        val input = PipedInputStream()
        val output = PipedOutputStream(input)
        val thread = Thread(SftpDownloadTask(adapter, error, output, offset, adapter.sftp, path))
        thread.start()
        val text = String(input.readBytes())
        thread.join(10_000)
        return text to error.get()
    }
}
