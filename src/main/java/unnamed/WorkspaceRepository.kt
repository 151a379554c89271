package unnamed

/**
 * What a workspace save runs on (ProfileSuspendLambda kind 0): the workspace DAO [profileStore]
 * that keeps workspace_profile and workspace_item. The workspace view model [PathOwner] is one.
 */
interface WorkspaceRepository {
    val profileStore: ProfileRepository
}
