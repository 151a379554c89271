package unnamed

import java.util.ArrayList

/** A new workspace named [name] (a fresh id, sortOrder 0, both times now), as ProfileSuspendLambda makes one. */
fun WorkspaceProfile(name: String): WorkspaceProfile = WorkspaceProfile(name, 1)

/** A copy of this item that belongs to workspace [profileId] (WorkspaceItem's workspaceId). */
fun WorkspaceItem.copy(profileId: String): WorkspaceItem = WorkspaceItem.`copy$default`(this, profileId, null, 0, 96)

/** Stores [profile] with [items], replacing items it had, in one transaction ([ProfileRepository.insertSortedEntries]). */
suspend fun ProfileRepository.saveProfile(profile: WorkspaceProfile, items: ArrayList<WorkspaceItem>) =
    insertSortedEntries(profile, items)
