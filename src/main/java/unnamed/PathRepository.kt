package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import unnamed.room.CommonUtils

/**
 * The saved workspaces (start binding 86, the workspace repository): each a [WorkspaceProfile] in
 * workspace_profile with its [WorkspaceItem]s in workspace_item, kept through the workspace DAO
 * [profileStore] (HavenDatabase.T()).
 */
class PathRepository(@JvmField val profileStore: ProfileRepository) {

    /** Every saved workspace, by sortOrder, then name. */
    suspend fun listWorkspaces(): List<WorkspaceProfile> =
        performSuspending(profileStore.database, true, false) { connection -> readWorkspaces(connection) }

    /** Every saved workspace as [listWorkspaces] gives them, again on every change. */
    fun observe(): Flow<List<WorkspaceProfile>> =
        createFlow(profileStore.database, false, arrayOf("workspace_profile")) { connection -> readWorkspaces(connection) }

    private fun readWorkspaces(connection: SQLiteConnection): List<WorkspaceProfile> =
        connection.prepare("SELECT * FROM workspace_profile ORDER BY sortOrder, name").use { statement ->
            val id = getColumnIndexOrThrow(statement, "id")
            val name = getColumnIndexOrThrow(statement, "name")
            val sortOrder = getColumnIndexOrThrow(statement, "sortOrder")
            val createdAt = getColumnIndexOrThrow(statement, "createdAt")
            val updatedAt = getColumnIndexOrThrow(statement, "updatedAt")
            val list = ArrayList<WorkspaceProfile>()
            while (statement.step()) {
                list.add(WorkspaceProfile(statement.getLong(sortOrder).toInt(), statement.getLong(createdAt),
                    statement.getLong(updatedAt), statement.getText(id), statement.getText(name)))
            }
            list
        }

    /** The workspace with this id, or null. */
    suspend fun findWorkspace(id: String): WorkspaceProfile? =
        CommonUtils.runInTransaction(profileStore.database, true, false, WorkspaceOperation(id, 3)) as WorkspaceProfile?

    /** The items of workspace [id], by sortOrder; none for an unknown id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun itemsOf(id: String): List<WorkspaceItem> =
        CommonUtils.runInTransaction(profileStore.database, true, false, WorkspaceOperation(id, 4)) as List<WorkspaceItem>

    /**
     * Saves a new workspace named [name] (trimmed) with copies of [items] that belong to it; gives
     * the stored profile.
     */
    suspend fun saveWorkspace(name: String, items: List<WorkspaceItem>): WorkspaceProfile {
        val profile = WorkspaceProfile(name.trim(), 1)
        val copies = ArrayList<WorkspaceItem>(items.size)
        for (item in items) copies.add(WorkspaceItem.`copy$default`(item, profile.id, null, 0, 96))
        profileStore.insertSortedEntries(profile, copies)
        return profile
    }
}
