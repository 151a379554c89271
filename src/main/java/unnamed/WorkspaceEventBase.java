package unnamed;

/**
 * The base of a workspace launch's states, as the workspace status bar tells them apart (loading,
 * running, completed, cancelled, not found); WorkspaceCompleted is the finished launch.
 */
public abstract class WorkspaceEventBase extends WorkspaceState {
}
