package unnamed

/**
 * What [WorkspaceLauncher] publishes about its launch: [Idle] before one, the running snapshot
 * ([WorkspaceRunning]), then [Done], [Cancelled] or [NotFound]. The states are the status bar's
 * [WorkspaceState]s, made here under the launcher's names.
 */
abstract class LauncherState {
    companion object {
        /** No launch has run. */
        @JvmField
        val Idle: LauncherState = WorkspaceLoading()

        /** No workspace answers to [workspaceName]. */
        fun NotFound(workspaceName: String): LauncherState = WorkspaceNotFound(workspaceName)

        /** The launch ran to its end; [items] holds each item's outcome. */
        fun Done(workspaceId: String, workspaceName: String, items: ArrayList<ItemProgress>): LauncherState =
            WorkspaceCompleted(workspaceId, workspaceName, items)

        /** The launch was cancelled; [items] holds how far each item got. */
        fun Cancelled(workspaceId: String, workspaceName: String, items: ArrayList<ItemProgress>): LauncherState =
            WorkspaceCancelled(workspaceId, workspaceName, items)
    }
}

/** Before any launch: the status bar shows nothing. */
class WorkspaceLoading : WorkspaceState()

/** A launch under way: [items] is every item's progress so far. */
data class WorkspaceRunning(
    @JvmField val workspaceId: String,
    @JvmField val workspaceName: String,
    @JvmField val items: ArrayList<ItemProgress>,
) : WorkspaceState()

/** A cancelled launch of [workspaceName]. */
data class WorkspaceCancelled(
    @JvmField val workspaceId: String,
    @JvmField val workspaceName: String,
    @JvmField val items: ArrayList<ItemProgress>,
) : WorkspaceState()

/** A launch of a workspace that is not saved. */
data class WorkspaceNotFound(@JvmField val workspaceName: String) : WorkspaceState()
