package unnamed

import android.util.Log

import kotlinx.coroutines.flow.update

/** Launches one profile of a group and records the outcome in `_groupState`. */
class GroupLaunchJob(
    private val viewModel: ConnectionsViewModel,
    private val group: ConnectionProfile,
) {
    suspend fun connect() = viewModel.sessionLauncher.launch(group) { viewModel.refreshProfiles() }

    /** Collects the session updates for [group]; never returns normally. */
    suspend fun watch(): Nothing =
        viewModel.sessionRepository.sessions.collect { viewModel.onSessionsChanged(group, it) }

    /**
     * Launches [group], counts it as completed and, on success, as launched,
     * and returns whether the launch succeeded.
     */
    suspend fun run(): Boolean {
        // Exceptions from launchGroup are logged and become false instead of propagating.
        val launched = try {
            viewModel.launchGroup(group)
            true
        } catch (e: Exception) {
            // Only a short hash of the label is logged.
            Log.e(
                "ConnectionsVM", "Group launch failed for " +
                    "${EgressFormat.shortHash(group.label)}: ${e.message}"
            )
            false
        }
        // With no group state the update keeps null; otherwise a failure after completed 2,
        // launched 1 gives 3 and 1.
        viewModel._groupState.update { current ->
            current?.let {
                it.copy(
                    completed = it.completed + 1,
                    launched = it.launched + if (launched) 1 else 0,
                    checkedProfiles = it.checkedProfiles + group.id,
                )
            }
        }
        return launched
    }
}
