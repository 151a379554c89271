package unnamed

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sessions, workspaces and files tools (start binding 85) through the tool registry, taken from the start graph. */
@RunWith(RobolectricTestRunner::class)
class SessionFilesToolsTest {
    private val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private val registry = JsonParser(setOf(graph.sessionJsonHandlerProvider.get() as McpToolProvider), RuntimeEnvironment.getApplication())

    private fun call(name: String, args: JSONObject) = runBlocking { registry.callTool(name, args) }

    @Test
    fun openSessionsAreListedAndSavedAsAWorkspace() = runBlocking {
        val share = ConnectionProfile("Share", "127.0.0.1", 445, "bob", "SMB")
        (graph.profileRepository2Provider.get() as ProfileRepository2).save(share)
        val smbId = (graph.connectionManagerProvider.get() as ConnectionManager).addConnection(share.id, "Share")
        val sessions = JSONObject(call("list_sessions", JSONObject()).content).getJSONArray("sessions")
        assertEquals(1, sessions.length())
        assertEquals(smbId, sessions.getJSONObject(0).getString("sessionId"))
        assertEquals("SMB", sessions.getJSONObject(0).getString("transport"))

        val saved = JSONObject(call("save_workspace", JSONObject().put("name", "Work")).content)
        val paths = graph.pathRepositoryProvider.get() as PathRepository
        val items = paths.itemsOf(saved.getString("workspaceId"))
        assertEquals(listOf(ItemKind.FILE_BROWSER to share.id), items.map { it.kind to it.connectionProfileId })
    }

    @Test
    fun directoryIsListedAndFileReadOnAConnectedSshProfile() {
        val root: Path = Files.createTempDirectory("tools85")
        Files.createDirectories(root.resolve("docs"))
        Files.write(root.resolve("docs/a.txt"), "hello world".toByteArray())
        val server: SshServer = LoopbackSshd.startSftp(root)
        val profile = ConnectionProfile("Box", "127.0.0.1", server.port, "alice", "SSH")
        val live = graph.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            assertTrue(call("list_directory", JSONObject().put("profileId", profile.id).put("path", "/docs")).isError)
            runBlocking { (graph.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
            val prompter = graph.hostKeyPrompterProvider.get() as HostKeyPrompter
            Thread {
                repeat(1000) { if (prompter.pending.value == null) Thread.sleep(10) }
                prompter.respond(true)
            }.apply { isDaemon = true }.start()
            runBlocking {
                live.connect(profile.id, ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"),
                    listOf(), IpPreference.AUTO, null))
            }
            val listing = JSONObject(call("list_directory", JSONObject().put("profileId", profile.id).put("path", "/docs")).content)
            assertEquals("a.txt", listing.getJSONArray("entries").getJSONObject(0).getString("name"))
            val read = JSONObject(call("read_file", JSONObject().put("profileId", profile.id).put("path", "/docs/a.txt").put("maxBytes", 5)).content)
            assertEquals("hello", read.getString("content"))
            assertTrue(read.getBoolean("truncated"))
            assertFalse(JSONObject(call("read_file", JSONObject().put("profileId", profile.id).put("path", "/docs/a.txt")).content)
                .getBoolean("truncated"))
        } finally {
            runBlocking { live.disconnect(profile.id) }
            server.stop(true)
            root.toFile().deleteRecursively()
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
