package unnamed

import com.jcraft.jsch.ChannelSubsystem
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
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

/**
 * ExclusiveRunner's SFTP state machine with SftpChannel, over an "sftp" subsystem channel to Apache
 * MINA sshd on 127.0.0.1 (JSch's, and the in-tree transport's through [SshlibSession]): the handshake,
 * a directory listed and a file read.
 */
@RunWith(RobolectricTestRunner::class)
class ExclusiveRunnerTest {
    private lateinit var root: Path
    private lateinit var server: SshServer
    private val client = SshClient()

    companion object {
        @JvmStatic @BeforeClass fun noteProviders() = LoopbackSshd.noteProviders()
        @JvmStatic @AfterClass fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    @Before
    fun start() {
        root = Files.createTempDirectory("sftp-runner")
        server = LoopbackSshd.startSftp(root)
    }

    @After
    fun stop() {
        client.disconnect()
        server.stop(true)
        root.toFile().deleteRecursively()
    }

    @Test
    fun listsDirectoryAndReadsFile() = runBlocking {
        client.connect(ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")), null, emptyList(), { }, null)
        val subsystem = client.session!!.openChannel("subsystem") as ChannelSubsystem
        subsystem.setSubsystem("sftp")
        val stream = SubsystemStream(subsystem.inputStream, subsystem.outputStream) { subsystem.disconnect() }
        subsystem.connect(5_000)
        listsAndReads(stream)
    }

    /** The same over the in-tree transport: the sshlib session's SFTP subsystem channel as the stream. */
    @Test
    fun listsDirectoryAndReadsFileOverTheInTreeTransport() = runBlocking {
        val session = SshlibSession()
        try {
            session.connect(ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")), 10_000, null, null, null, false, null, emptyList(), null)
            listsAndReads(session.openSftp().stream)
        } finally {
            session.disconnect()
        }
    }

    private suspend fun listsAndReads(stream: SftpStream) = coroutineScope {
        Files.createDirectories(root.resolve("docs"))
        Files.write(root.resolve("docs/a.txt"), "first file".toByteArray())
        Files.write(root.resolve("docs/b.txt"), "second".toByteArray())
        val runner = ExclusiveRunner()
        val channel = SftpChannel(stream, runner)
        // The handshake as the SFTP version negotiation runs it: INIT admitted, sent, VERSION read.
        assertTrue(runner.admit(InitRequest(StepHandler { Unit })))
        assertEquals(HandshakeState.WAIT_VERSION, runner.state)
        assertTrue(channel.sendPacket(1, ByteBuffer.allocate(4).putInt(3).array()) is SftpSuccess)
        val version = (channel.receivePacket() as SftpSuccess).value as SftpPacket
        assertEquals(2, version.type)
        assertTrue(runner.runExclusive(ReceiveVersionHandler(StepHandler { Unit })))
        assertEquals(HandshakeState.READY, runner.state)
        channel.readerJob = launch(Dispatchers.IO) { channel.readLoop() }

        val dir = channel.send(11, listOf(sftpString("/docs")), 10_000, RunnerInvocation(runner::openDir, null, 2)) as SftpPayload
        assertEquals(102, dir.type)
        val names = ArrayList<String>()
        while (true) {
            val reply = channel.send(12, listOf(dir.payload), 10_000, RunnerInvocation(runner::readDir, null, 2))
            if (reply is SftpStatusReply) {
                assertEquals(1, reply.code) // EOF
                break
            }
            val body = ByteBuffer.wrap((reply as SftpPayload).payload)
            assertEquals(104, reply.type)
            repeat(body.int) {
                names += String(readSftpString("name", body), StandardCharsets.UTF_8)
                readSftpString("long name", body)
                skipAttrs(body)
            }
        }
        assertEquals(listOf("a.txt", "b.txt"), names.filter { !it.startsWith(".") }.sorted())
        assertEquals(0, (channel.send(4, listOf(dir.payload), 10_000, RunnerInvocation(runner::closeHandle, null, 2)) as SftpStatusReply).code)

        // OPEN with pflags READ and no attributes.
        val file = channel.send(3, listOf(sftpString("/docs/a.txt"), ByteBuffer.allocate(8).putInt(1).putInt(0).array()), 10_000,
            RunnerInvocation(runner::openFile, null, 2)) as SftpPayload
        val read = ByteBuffer.allocate(12).putLong(0).putInt(32768).array()
        val data = channel.send(5, listOf(file.payload, read), 10_000, RunnerInvocation(runner::readFile, null, 2)) as SftpPayload
        assertEquals(103, data.type)
        assertEquals("first file", String(readSftpString("data", ByteBuffer.wrap(data.payload)), StandardCharsets.UTF_8))
        val past = ByteBuffer.allocate(12).putLong(10).putInt(32768).array()
        assertEquals(1, (channel.send(5, listOf(file.payload, past), 10_000, RunnerInvocation(runner::readFile, null, 2)) as SftpStatusReply).code)
        channel.send(4, listOf(file.payload), 10_000, RunnerInvocation(runner::closeHandle, null, 2))
        // Every reply took its request's entry off the runner's queue.
        assertTrue(runner.pendingJobs.isEmpty())
        channel.readerJob?.cancel()
        stream.shutdown()
    }

    @Test
    fun requestBeforeVersionIsRefused() = runBlocking {
        val runner = ExclusiveRunner()
        var ran = false
        assertFalse(runner.request(StepHandler { ran = true }))
        assertFalse(ran)
        assertEquals(HandshakeState.UNINITIALIZED, runner.state)
    }

    private fun sftpString(text: String): ByteArray {
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        return ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()
    }

    /** Skips a v3 ATTRS block: flags, then size, uid/gid, permissions, times and extensions as flagged. */
    private fun skipAttrs(body: ByteBuffer) {
        val flags = body.int
        if (flags and 1 != 0) body.long
        if (flags and 2 != 0) { body.int; body.int }
        if (flags and 4 != 0) body.int
        if (flags and 8 != 0) { body.int; body.int }
        if (flags and 0x80000000.toInt() != 0) repeat(body.int) { readSftpString("type", body); readSftpString("data", body) }
    }
}
