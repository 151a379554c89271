package unnamed

import androidx.lifecycle.ViewModel

/**
 * The workspace view model: the save-workspace dialog (ConsentUiTask kind 13) saves the picked
 * items as a new workspace in its scope, through the workspace DAO [profileStore] that the
 * workspace repository (start binding 86) holds.
 */
class PathOwner(@JvmField val paths: PathRepository) : ViewModel(), WorkspaceRepository {
    override val profileStore: ProfileRepository
        get() = paths.profileStore
}
