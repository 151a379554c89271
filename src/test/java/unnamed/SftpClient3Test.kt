package unnamed

import com.jcraft.jsch.ChannelSubsystem
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SftpClient3's requests against MINA sshd's SFTP over a subsystem channel: read, stat, list, remove, close. */
@RunWith(RobolectricTestRunner::class)
class SftpClient3Test {
    companion object {
        @JvmStatic @BeforeClass fun noteProviders() = LoopbackSshd.noteProviders()
        @JvmStatic @AfterClass fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    @Test
    fun readsRemovesAndCloses() = runBlocking {
        val root = Files.createTempDirectory("sftp-client3")
        val server = LoopbackSshd.startSftp(root)
        val ssh = SshClient()
        try {
            Files.write(root.resolve("a.txt"), "first file".toByteArray())
            Files.write(root.resolve("b.txt"), "second".toByteArray())
            ssh.connect(ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret")), null, emptyList(), { }, null)
            val subsystem = ssh.session!!.openChannel("subsystem") as ChannelSubsystem
            subsystem.setSubsystem("sftp")
            val stream = SubsystemStream(subsystem.inputStream, subsystem.outputStream) { subsystem.disconnect() }
            subsystem.connect(5_000)
            val runner = ExclusiveRunner()
            val channel = SftpChannel(stream, runner)
            assertTrue(runner.admit(InitRequest(StepHandler { Unit })))
            channel.sendPacket(1, ByteBuffer.allocate(4).putInt(3).array())
            channel.receivePacket()
            assertTrue(runner.runExclusive(ReceiveVersionHandler(StepHandler { Unit })))
            channel.readerJob = launch(Dispatchers.IO) { channel.readLoop() }
            var connectionClosed = false
            val client = SftpClient3({ connectionClosed = true }, channel, runner, 10_000)

            val opened = channel.send(3, listOf(sftpString("/a.txt"), ByteBuffer.allocate(8).putInt(1).putInt(0).array()), 10_000,
                RunnerInvocation(runner::openFile, null, 2)) as SftpPayload
            val handle = ByteArrayKey2(readSftpString("handle", ByteBuffer.wrap(opened.payload)))
            val data = client.readFile(handle, 0) as SftpPayload
            assertArrayEquals("first file".toByteArray(), data.payload)
            assertEquals(1, (client.readFile(handle, 10) as SftpStatusReply).code) // EOF
            assertEquals(0, (client.closeHandle(handle) as SftpStatusReply).code)

            // STAT (17) gives ATTRS; READDIR gives a NAME list, then EOF.
            assertEquals(105, (client.sendString("/a.txt") as SftpPayload).type)
            val dir = channel.send(11, listOf(sftpString("/")), 10_000, RunnerInvocation(runner::openDir, null, 2)) as SftpPayload
            val dirHandle = ByteArrayKey2(readSftpString("handle", ByteBuffer.wrap(dir.payload)))
            assertEquals(104, (client.readDir(dirHandle) as SftpPayload).type)
            assertEquals(1, (client.readDir(dirHandle) as SftpStatusReply).code)
            client.closeHandle(dirHandle)

            // REMOVE (13) takes a path and is answered by a status.
            assertEquals(0, (client.requestStat(13, "/b.txt") as SftpStatusReply).code)
            assertFalse(Files.exists(root.resolve("b.txt")))
            assertEquals(2, (client.requestStat(13, "/b.txt") as SftpStatusReply).code) // NO_SUCH_FILE

            client.close()
            assertEquals(HandshakeState.CLOSED, runner.state)
            assertTrue(connectionClosed)
            // After close no request is taken.
            assertTrue(client.requestStat(13, "/a.txt") is SftpFailure)
            assertTrue(Files.exists(root.resolve("a.txt")))
        } finally {
            ssh.disconnect()
            server.stop(true)
            root.toFile().deleteRecursively()
        }
    }

    private fun sftpString(text: String): ByteArray {
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        return ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()
    }
}
