package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A workspace saved through the workspace repository and launched through WorkspaceLauncher opens its sessions and file browser; the workspaces MCP tools answer through the registry. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceLaunchTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "workspace-test.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val profiles = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
        ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
    private val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + Job())) { File(context.filesDir, "datastore/workspace-test.preferences_pb") })
    private val liveClients = LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)),
        ConnectionLogRepository(ConnectionLogDatabase(database), settings), EventBus())
    private val paths = PathRepository(ProfileRepository(database))
    private val uiBus = UiBus()
    private val launcher = PathChecker(paths, profiles, uiBus, liveClients, ProfileResolver(liveClients, profiles, settings))

    @After
    fun close() = database.close()

    private fun saveDev(): WorkspaceProfile = runBlocking {
        profiles.encryptAndSave(ConnectionProfileDaoTest.sshProfile())
        paths.saveWorkspace(" Dev ", listOf(
            WorkspaceItem("x", "draft", ItemKind.TERMINAL, "p-1", null, "build", 1),
            WorkspaceItem("y", "draft", ItemKind.FILE_BROWSER, "p-1", "/srv", null, 0),
            WorkspaceItem("z", "draft", ItemKind.TERMINAL, null, null, "old", 2),
            WorkspaceItem("w", "draft", ItemKind.TERMINAL, "p-1", null, null, 0)))
    }

    @Test
    fun savedWorkspaceLaunchOpensItsTerminalSessionsInOrder() = runBlocking {
        val dev = saveDev()
        assertEquals("Dev", paths.listWorkspaces().single().name)
        val events = async(start = CoroutineStart.UNDISPATCHED) { uiBus.events.take(3).toList() }

        assertEquals(3, launcher.launch(dev.id))
        val opened = withTimeout(10_000) { events.await() }
        assertEquals(listOf(null, "build"), opened.take(2).map { (it as OpenSessionEvent).tabTitle })
        assertEquals(OpenFileBrowser("p-1", "/srv"), opened[2])
        val done = launcher.launcher.state.value as WorkspaceCompleted
        val unbound = done.items.map { it as ItemProgress }.single { it.itemId == "z" }
        assertEquals(TaskStatus.Failed, unbound.status)
        assertEquals("profile missing", unbound.message)
        assertEquals(-1, launcher.launch("no-such-workspace"))
    }

    @Test
    fun workspacesToolsAnswerThroughTheRegistry() = runBlocking {
        val dev = saveDev()
        val registry = JsonParser(setOf<McpToolProvider>(JsonHandler(paths, launcher, settings, 4)), context)

        val listed = JSONObject(registry.callTool("list_workspaces", JSONObject()).content)
        val workspace = listed.getJSONArray("workspaces").getJSONObject(0)
        assertEquals(dev.id, workspace.getString("id"))
        assertEquals(4, workspace.getJSONArray("items").length())

        val missing = registry.callTool("open_workspace", JSONObject().put("workspaceId", "nope"))
        assertEquals(true, missing.isError)
    }
}
