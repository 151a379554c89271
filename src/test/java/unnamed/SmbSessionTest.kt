package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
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

/** The SMB session against Debian's samba (smbd) started on 127.0.0.1 with a guest share in a temporary folder. */
@RunWith(RobolectricTestRunner::class)
class SmbSessionTest {
    private lateinit var dir: File
    private lateinit var smbd: Process
    private var port = 0
    private lateinit var smb: KeyStoreEntry

    @Before
    fun start() {
        dir = Files.createTempDirectory("smb").toFile()
        val share = File(dir, "share").apply { mkdirs() }
        listOf("run", "lock", "state", "cache", "private", "ncalrpc").forEach { File(dir, it).mkdirs() }
        port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val conf = File(dir, "smb.conf")
        conf.writeText(
            """
            [global]
              server role = standalone server
              map to guest = Bad User
              smb ports = $port
              interfaces = 127.0.0.1
              bind interfaces only = yes
              pid directory = $dir/run
              lock directory = $dir/lock
              state directory = $dir/state
              cache directory = $dir/cache
              private dir = $dir/private
              ncalrpc dir = $dir/ncalrpc
              log file = $dir/log.smbd
              disable netbios = yes
              load printers = no
              printing = bsd
              printcap name = /dev/null
              disable spoolss = yes
            [files]
              path = $share
              read only = no
              guest ok = yes
              force user = root
            """.trimIndent()
        )
        smbd = ProcessBuilder("setsid", "smbd", "--foreground", "--no-process-group", "-s", conf.path)
            .redirectErrorStream(true).redirectOutput(File(dir, "smbd.out")).start()
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
                check(smbd.isAlive && System.currentTimeMillis() < deadline) { "smbd did not start: " + File(dir, "smbd.out").readText() }
                Thread.sleep(100)
            }
        }
        smb = KeyStoreEntry("127.0.0.1", port, "files", "", "", "")
        smb.connect()
    }

    @After
    fun stop() {
        smb.close()
        smbd.destroy()
        smbd.waitFor()
        dir.deleteRecursively()
    }

    @Test
    fun listsTheShareReadsAndWritesAFile() {
        File(dir, "share/docs").mkdirs()
        File(dir, "share/docs/hello.txt").writeText("hello over smb")

        val listed = smb.listFiles("/docs")
        assertEquals(listOf("hello.txt"), listed.map { it.name })
        assertEquals("/docs/hello.txt", listed[0].path)
        assertEquals(14L, listed[0].size)
        assertTrue(smb.listFiles("/").single { it.name == "docs" }.isDirectory)

        val out = ByteArrayOutputStream()
        smb.download("/docs/hello.txt", out) { }
        assertEquals("hello over smb", out.toString(Charsets.UTF_8.name()))
        assertEquals("over smb", smb.open(6L, "/docs/hello.txt").use { String(it.readBytes()) })

        val data = "written over smb".toByteArray()
        smb.upload(ByteArrayInputStream(data), "/docs/new.txt", data.size.toLong()) { }
        assertEquals("written over smb", File(dir, "share/docs/new.txt").readText())
    }

    /** The Files tab's SMB backend (RemoteSourceAdapter over the session) makes, renames, reads and deletes. */
    @Test
    fun filesTabBackendChangesTheShare() = runBlocking {
        val files = RemoteSourceAdapter(smb)
        files.createDirectory("/docs")
        files.writeFile("/docs/a.txt", "abc".toByteArray())
        files.rename("/docs/a.txt", "/docs/b.txt")
        assertEquals(listOf("b.txt"), files.listDirectory("/docs").map { it.name })
        assertEquals(3L, files.stat("/docs/b.txt").size)
        assertEquals("ab", String(files.readFile("/docs/b.txt", 2L)))
        files.delete("/docs", true)
        assertFalse(File(dir, "share/docs").exists())
    }
}
