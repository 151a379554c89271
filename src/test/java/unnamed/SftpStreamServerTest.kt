package unnamed

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's loopback stream server (start binding 107) serving a file of the test's sshd over SFTP,
 * as a media player asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class SftpStreamServerTest {
    @Test
    fun answersAByteRangeOfARemoteFileAndRefusesAWrongToken() {
        val root = Files.createTempDirectory("stream")
        val bytes = ByteArray(1000) { it.toByte() }
        Files.createDirectories(root.resolve("media"))
        Files.write(root.resolve("media/a b.bin"), bytes)
        val sshd = LoopbackSshd.startSftp(root)
        val client = SshClient()
        val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val server = graph.sftpStreamServerProvider.get() as SftpStreamServer
        try {
            LoopbackSshd.sftpFileSystem(client, sshd)
            val sftp = client.openSftp().sftp
            val port = SftpStreamServer.startServer(server)
            val path = server.registerStream("/media/a b.bin", 1000L, "video/mp4", object : StreamSource {
                override fun open(offset: Long): InputStream = sftp.get("/media/a b.bin", null, offset)
            }, true)
            assertEquals("/${server.token}/media/a%20b.bin", path)

            val ranged = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
            ranged.setRequestProperty("Range", "bytes=500-2000")
            assertEquals(206, ranged.responseCode)
            assertEquals("bytes 500-999/1000", ranged.getHeaderField("Content-Range"))
            assertArrayEquals(bytes.copyOfRange(500, 1000), ranged.inputStream.readBytes())

            val wrong = URL("http://127.0.0.1:$port/nottoken/media/a%20b.bin").openConnection() as HttpURLConnection
            assertEquals(404, wrong.responseCode)
        } finally {
            server.close()
            client.disconnect()
            sshd.stop(true)
            root.toFile().deleteRecursively()
        }
    }
}
