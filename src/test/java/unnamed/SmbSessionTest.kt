package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.nio.file.Files
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    /**
     * A media file on the share streamed to a player: the Files tab's SMB stream source (over the
     * view model's SMB session) registered on the app's loopback stream server (start binding 107),
     * which answers a byte range with those bytes.
     */
    @Test
    fun streamServerAnswersAByteRangeOfAnSmbFile() {
        val bytes = ByteArray(3000) { (it % 253).toByte() }
        File(dir, "share/media").mkdirs()
        File(dir, "share/media/clip.bin").writeBytes(bytes)
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val server = graph.sftpStreamServerProvider.get() as SftpStreamServer
        val vm = SftpViewModel(app) { null }
        vm.smbClient = smb
        try {
            val port = SftpStreamServer.startServer(server)
            val path = server.registerStream("/media/clip.bin", 3000L, "video/mp4", SmbStreamSource(vm, "/media/clip.bin", 0), true)
            val ranged = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
            ranged.setRequestProperty("Range", "bytes=1000-1999")
            assertEquals(206, ranged.responseCode)
            assertEquals("bytes 1000-1999/3000", ranged.getHeaderField("Content-Range"))
            assertArrayEquals(bytes.copyOfRange(1000, 2000), ranged.inputStream.readBytes())
        } finally {
            server.close()
        }
    }

    /** The Files tab's SMB open (MediaSessionTask kind 6): a connected profile's session becomes the view model's smbClient. */
    @Test
    fun openingAConnectedProfileSetsTheViewModelsSmbClient() {
        File(dir, "share/docs").mkdirs()
        File(dir, "share/docs/a.txt").writeText("a")
        val manager = ConnectionManager()
        @Suppress("UNCHECKED_CAST")
        (manager.stateFlow as MutableStateFlow<Any?>).value = mapOf(
            "c-1" to ConnectionEntry("c-1", "p-1", "s-1", ConnectionState2.CONNECTED, "127.0.0.1", port, "files", "", "", "", smb, null, null)
        )
        val vm = SftpViewModel(RuntimeEnvironment.getApplication()) { null }
        vm.smbSessions = manager
        val open = { profileId: String ->
            MediaSessionTask(vm, profileId, null, 6.toByte())
                .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
        }

        open("p-1")
        assertSame(smb, vm.smbClient)
        assertEquals(listOf("a.txt"), vm.smbClient!!.listFiles("/docs").map { it.name })

        try {
            open("p-2")
            fail("an unconnected profile opened")
        } catch (e: IllegalStateException) {
            assertEquals("SMB session not connected", e.message)
        }
        assertSame(smb, vm.smbClient)
    }

    /**
     * An SMB profile's connection in the app's SMB sessions (start binding 67): added CONNECTING,
     * opened on the share and marked CONNECTED with its session, which the Files tab's SMB open
     * (MediaSessionTask kind 6) then takes; a share that can't be opened leaves its entry in ERROR.
     */
    @Test
    fun aConnectedEntryIsWhatTheFilesTabOpens() {
        File(dir, "share/docs").mkdirs()
        File(dir, "share/docs/b.txt").writeText("b")
        val app = RuntimeEnvironment.getApplication()
        val manager = ((app as HavenBaseApplication).generatedComponent() as HavenAppComponent)
            .connectionManagerProvider.get() as ConnectionManager
        val id = manager.addConnection("p-smb", "Share")
        assertFalse(manager.isConnected("p-smb"))
        assertEquals(1, manager.getActiveConnections().size)

        val session = manager.connect(id, "127.0.0.1", port, "", "", "files", "", null, null, null)
        try {
            assertTrue(manager.isConnected("p-smb"))
            val vm = SftpViewModel(app) { null }
            vm.smbSessions = manager
            MediaSessionTask(vm, "p-smb", null, 6.toByte())
                .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
            assertSame(session, vm.smbClient)
            assertEquals(listOf("b.txt"), vm.smbClient!!.listFiles("/docs").map { it.name })
            // A remote listing (RemoteListLoader, session mode) finds the profile's connected session.
            val listed = runBlocking { RemoteListLoader(vm, RemoteState("p-smb"), 2).invoke("/docs") } as List<*>
            assertEquals(listOf("b.txt"), listed.map { (it as SftpEntry).name })

            val bad = manager.addConnection("p-bad", "Missing")
            try {
                manager.connect(bad, "127.0.0.1", port, "", "", "no-such-share", "", null, null, null)
                fail("a missing share connected")
            } catch (e: Exception) {
                val entry = (manager.stateFlow.value as Map<*, *>)[bad] as ConnectionEntry
                assertEquals(ConnectionState2.ERROR, entry.state)
                assertEquals(e.message ?: e.toString(), entry.error)
            }
            assertFalse(manager.isConnected("p-bad"))
            assertEquals(1, manager.getActiveConnections().size)
        } finally {
            session.close()
        }
    }
}
