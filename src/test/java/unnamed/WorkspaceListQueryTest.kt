package unnamed

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The workspace list and its flow run the first commit's workspace query (SnippetToolFunction kinds 10, 11). */
@RunWith(RobolectricTestRunner::class)
class WorkspaceListQueryTest {
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), "workspace-query-test.db") {
        ConnectionLogTest.SchemaDatabase()
    }.build()
    private val paths = PathRepository(ProfileRepository(database))

    @After
    fun close() = database.close()

    @Test
    fun workspacesListByNameWithinTheirSortOrderAndTheFlowAgrees() = runBlocking {
        paths.saveWorkspace("Ops", emptyList())
        paths.saveWorkspace("Dev", emptyList())

        assertEquals(listOf("Dev", "Ops"), paths.listWorkspaces().map { it.name })
        assertEquals(listOf("Dev", "Ops"), paths.observe().first().map { it.name })
    }
}
