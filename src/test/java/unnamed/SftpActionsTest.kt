package unnamed

import android.os.Looper
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Files tab's entry actions (SftpActions) on an SFTP profile, against MINA sshd on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SftpActionsTest {
    private lateinit var root: Path
    private lateinit var server: SshServer
    private val client = SshClient()
    private lateinit var vm: SftpViewModel

    @Before
    fun start() {
        root = Files.createTempDirectory("sftp-actions")
        server = LoopbackSshd.startSftp(root)
        val fs = LoopbackSshd.sftpFileSystem(client, server)
        vm = SftpViewModel(RuntimeEnvironment.getApplication()) { id ->
            if (id == "work") FileBackendResolution(fs, null) else null
        }
        Files.createDirectories(root.resolve("docs/sub"))
        Files.createDirectories(root.resolve("dest"))
        Files.write(root.resolve("docs/a.mp3"), ByteArray(300) { it.toByte() })
        Files.write(root.resolve("docs/sub/b.txt"), "bee".toByteArray())
        vm.openProfile("work", "/docs")
        settle { vm.entries.value.isNotEmpty() }
    }

    @After
    fun stop() {
        vm.streamServer.close()
        vm.server.stop()
        client.disconnect()
        server.stop(true)
        root.toFile().deleteRecursively()
    }

    /** Runs the main looper until [done] holds (or five seconds pass). */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun run(name: String, kind: Int) {
        SftpActions(vm, vm.entries.value.first { it.name == name }, kind.toByte()).produce()
    }

    @Test
    fun folderSizeCopyToTargetAndPublicLink() {
        run("sub", 2)
        settle { vm.folderSizeResult.value != null }
        assertTrue(vm.folderSizeResult.value!!, vm.folderSizeResult.value!!.startsWith("sub: 3") && vm.folderSizeResult.value!!.endsWith("(1 files)"))

        vm.remoteTarget.value = "/dest"
        run("sub", 7)
        settle { vm.statusMessage.value?.startsWith("Copied") == true }
        assertEquals("bee", String(Files.readAllBytes(root.resolve("dest/sub/b.txt"))))

        assertNull(vm.errorMessage.value)

        // A public link comes only from an rclone remote.
        run("a.mp3", 1)
        settle { vm.errorMessage.value != null }
        assertEquals("Share link not supported for this remote", vm.errorMessage.value)
    }

    @Test
    fun openWithLoadsALocalCopyAndPermissionsStartFromTheListedMode() {
        run("a.mp3", 5)
        assertEquals(LoadingState, vm.loadState.value)
        settle { vm.loadState.value is FetchedFile }
        assertEquals(300L, (vm.loadState.value as FetchedFile).file.length())

        run("a.mp3", 6)
        assertEquals(setOf("/docs/a.mp3"), vm.selectedNamesState.value)
        run("a.mp3", 4)
        assertEquals(emptySet<String>(), vm.selectedNamesState.value)
        settle { vm.openedFile.value != null }
        assertTrue(vm.openedFile.value!!.text.startsWith("\u0000\u0001\u0002"))

        run("a.mp3", 0)
        val expected = ModeParser.parse(vm.entries.value.first { it.name == "a.mp3" }.permissions) ?: 420
        assertEquals(expected, vm.permissionsDialog.value!!.mode)
        assertEquals(420, ModeParser.parse("-rw-r--r--"))
        // 03755: setgid and sticky over rwxr-xr-x
        assertEquals(0x7ED, ModeParser.parse("rwxr-sr-t"))
        assertNull(ModeParser.parse("garbage"))
    }

    @Test
    fun previewGetsAMediaLinkThatServesTheFile() {
        run("a.mp3", 8)
        settle { vm.mediaLink.value?.link != null || vm.errorMessage.value != null }
        val state = vm.mediaLink.value!!
        assertEquals("/docs/a.mp3", state.file!!.path)
        assertEquals(300, URL(state.link).readBytes().size)
    }

    @Test
    fun streamFolderPlaysOnlyMediaAndReportsAMissingTranscoder() {
        SftpActions(vm, SftpEntry("sub", "/docs/sub", true, 0L, 0L, ""), 16.toByte()).produce()
        settle { vm.errorMessage.value != null }
        assertEquals("No media files in this folder", vm.errorMessage.value)

        vm.errorMessage.value = null
        SftpActions(vm, SftpEntry("docs", "/docs", true, 0L, 0L, ""), 16.toByte()).produce()
        settle { vm.errorMessage.value != null }
        // ffmpeg is not installed beside the app here, so the run fails after the server starts.
        assertEquals("Stream folder failed: ffmpeg is not available in this build", vm.errorMessage.value)
        assertEquals(false, vm.loadingState.value)
    }

    /** A link's target opened (SftpFileAction's variant 2): a missing one is told, a text file edits, a folder lists. */
    @Test
    fun aLinksTargetOpensByItsKind() {
        runBlocking { SftpFileAction(2, vm, "/docs/gone", "gone").run() }
        assertEquals("Link target not found: /docs/gone", vm.errorMessage.value)

        runBlocking { SftpFileAction(2, vm, "/docs/sub/b.txt", "b.txt").run() }
        settle { vm.openedFile.value != null }
        assertEquals("bee", vm.openedFile.value!!.text)
        assertEquals("/docs", vm.currentPath.value)

        runBlocking { SftpFileAction(2, vm, "/docs/sub", "sub").run() }
        settle { vm.entries.value.any { it.name == "b.txt" } }
        assertEquals("/docs/sub", vm.currentPath.value)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
