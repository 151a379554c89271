package unnamed

import android.net.Uri
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Files tab's transport choice (start binding 87) and the attachment uploader over it (163) for an
 * SSH profile connected to the test's sshd on 127.0.0.1, all taken from the start graph.
 */
@RunWith(RobolectricTestRunner::class)
class TransportSelectorTest {
    private lateinit var root: Path
    private lateinit var server: SshServer
    private lateinit var graph: HavenAppComponent
    private lateinit var live: LiveClientRegistry
    private lateinit var profile: ConnectionProfile

    @Before
    fun connect() = runBlocking {
        root = Files.createTempDirectory("selector")
        Files.createDirectories(root.resolve("docs"))
        Files.write(root.resolve("docs/a.txt"), "aye".toByteArray())
        server = LoopbackSshd.startSftp(root)
        graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        profile = ConnectionProfile("Box", "127.0.0.1", server.port, "alice", "SSH")
        (graph.profileRepository2Provider.get() as ProfileRepository2).save(profile)
        val prompter = graph.hostKeyPrompterProvider.get() as HostKeyPrompter
        Thread {
            repeat(1000) { if (prompter.pending.value == null) Thread.sleep(10) }
            prompter.respond(true)
        }.apply { isDaemon = true }.start()
        live = graph.liveClientRegistryProvider.get() as LiveClientRegistry
        live.connect(profile.id, ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"),
            listOf(), IpPreference.AUTO, null))
        Unit
    }

    @After
    fun stop() {
        runBlocking { live.disconnect(profile.id) }
        server.stop(true)
        root.toFile().deleteRecursively()
    }

    @Test
    fun sshProfileIsBrowsedOverSftpOfItsLiveSession() = runBlocking {
        val resolution = (graph.transportSelectorProvider.get() as TransportSelector).resolveTransport(profile.id)!!
        assertEquals(listOf("a.txt"), resolution.backend.listDirectory("/docs").map { it.name })
        assertEquals("aye", String(resolution.backend.readFile("/docs/a.txt")))
    }

    @Test
    fun attachedFileIsUploadedToTheChosenFolder() = runBlocking {
        val local = File(RuntimeEnvironment.getApplication().filesDir, "pic.png").apply { writeText("png") }
        val uploader = graph.scoped(163).get() as AttachmentUploader
        // What the upload reports as bytes go out (ContentSwitchFunction kind 10: name, total, sent).
        val seen = java.util.Collections.synchronizedList(mutableListOf<Progress>())
        val watch = launch(Dispatchers.Unconfined) { uploader.progress.collect { if (it != null) seen += it } }
        val upload = async { uploader.uploadAttachments(profile.id, listOf(AttachmentFile("pic.png", Uri.fromFile(local), 3L))) }
        uploader.attachRequest.filterNotNull().first().deferred.complete(DestinationChoice(profile.id, null, "/docs", false))
        assertEquals("'/docs/pic.png'", upload.await())
        assertEquals("png", String(Files.readAllBytes(root.resolve("docs/pic.png"))))
        watch.cancel()
        assertEquals(Progress("pic.png", 3L, 3L), seen.last())
        assertEquals(null, uploader.progress.value)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
