package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The save-workspace dialog's save (ConsentUiTask kind 13): only the picked items go into the new workspace; a blank name saves nothing; the dialog closes either way. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceSaveDialogTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "workspace-save-test.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val paths = PathRepository(ProfileRepository(database))

    @After
    fun close() = database.close()

    @Test
    fun savesOnlyThePickedItemsUnderTheTrimmedName() {
        val owner = PathOwner(paths)
        val entries = mutableStateOf(listOf(
            SelectableEntry(WorkspaceItem("a", "draft", ItemKind.TERMINAL, null, null, "build", 0)),
            SelectableEntry(WorkspaceItem("b", "draft", ItemKind.FILE_BROWSER, null, "/srv", null, 1))))
        val picked = MapHolder<Any?, Any?>().apply { put("a", true); put("b", false) }
        var closed = 0
        val close = object : ValueProducer { override fun invoke(): Any { closed++; return Unit } }

        ConsentUiTask(close, entries, mutableStateOf("   "), picked, owner).produce()
        ConsentUiTask(close, entries, mutableStateOf(" Work "), picked, owner).produce()

        var saved = emptyList<WorkspaceProfile>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            saved = runBlocking { paths.listWorkspaces() }
            if (saved.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(2, closed)
        assertEquals(listOf("Work"), saved.map { it.name })
        assertEquals(listOf("build"), runBlocking { paths.itemsOf(saved.single().id) }.map { it.sessionName })
    }
}
