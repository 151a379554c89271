package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.apache.sshd.scp.server.ScpCommandFactory
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ScpTransport against Apache MINA sshd's scp (other commands run by /bin/sh) on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ScpTransportTest {
    private lateinit var root: Path
    private lateinit var spool: Path
    private lateinit var server: SshServer
    private val client = SshClient()

    @Before
    fun start() {
        root = Files.createTempDirectory("scp-root")
        spool = Files.createTempDirectory("scp-spool")
        server = LoopbackSshd.start {
            commandFactory = ScpCommandFactory.Builder().withDelegate(ProcessShellCommandFactory.INSTANCE).build()
        }
        runBlocking {
            client.connect(ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")), null, emptyList(), { }, null)
        }
    }

    @After
    fun stop() {
        client.disconnect()
        server.stop(true)
        root.toFile().deleteRecursively()
        spool.toFile().deleteRecursively()
    }

    @Test
    fun uploadListDownloadAndRead() = runBlocking {
        val scp = ScpTransport(TypedHolder(client.session!!), client, spool.toFile())
        val dir = root.resolve("docs").toString()
        scp.mkdirs(dir)

        val data = "hello over scp".toByteArray()
        var reported = 0L
        scp.upload(ByteArrayInputStream(data), -1L, "$dir/new.txt") { done, _ -> reported = done as Long }
        assertArrayEquals(data, Files.readAllBytes(root.resolve("docs/new.txt")))
        assertEquals(data.size.toLong(), reported)

        val listed = scp.listFiles(dir)
        assertEquals(listOf("new.txt"), listed.map { it.name })
        assertEquals("$dir/new.txt", listed[0].path)
        assertEquals(data.size.toLong(), listed[0].size)

        val out = ByteArrayOutputStream()
        scp.download("$dir/new.txt", out, 0L) { _, _ -> }
        assertArrayEquals(data, out.toByteArray())
        assertArrayEquals(data, scp.openRead("$dir/new.txt", 0L).use { it.readBytes() })
        assertEquals(0, spool.toFile().list()!!.size)
    }

    @Test
    fun downloadFromOffsetGivesOnlyTheRest() = runBlocking {
        Files.write(root.resolve("b.txt"), "0123456789".toByteArray())
        val out = ByteArrayOutputStream()
        ScpTransport(TypedHolder(client.session!!), client, spool.toFile()).download(root.resolve("b.txt").toString(), out, 5L) { _, _ -> }
        assertEquals("56789", out.toString())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
