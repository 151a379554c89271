package unnamed

import kotlinx.coroutines.flow.Flow
import unnamed.room.CommonUtils

/**
 * The saved workspaces (start binding 86, the workspace repository): each a [WorkspaceProfile] in
 * workspace_profile with its [WorkspaceItem]s in workspace_item, kept through the workspace DAO
 * [profileStore] (HavenDatabase.T()).
 */
class PathRepository(@JvmField val profileStore: ProfileRepository) {

    /** Every saved workspace, by sortOrder, then name (the workspace DAO's query, [SnippetToolFunction] kind 10). */
    @Suppress("UNCHECKED_CAST")
    suspend fun listWorkspaces(): List<WorkspaceProfile> =
        CommonUtils.runInTransaction(profileStore.database, true, false, SnippetToolFunction(10)) as List<WorkspaceProfile>

    /** Every saved workspace as [listWorkspaces] gives them, again on every change (kind 11). */
    fun observe(): Flow<List<WorkspaceProfile>> =
        CoroutineLauncher.observeTables(profileStore.database, arrayOf("workspace_profile"), SnippetToolFunction(11))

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
    /**
     * The workspace with id [key], else the first (by sortOrder, then name) named [key], with its
     * items; null when none answers.
     */
    suspend fun findByProfileName(key: String): WorkspaceSnapshot? {
        val profile = findWorkspace(key) ?: listWorkspaces().firstOrNull { it.name == key } ?: return null
        return WorkspaceSnapshot(profile, itemsOf(profile.id))
    }

    /** Replaces the items of workspace [profile] with [items]. */
    suspend fun saveItems(profile: WorkspaceProfile, items: List<WorkspaceItem>) {
        profileStore.insertSortedEntries(profile, ArrayList(items))
    }
}
