package unnamed;

/**
 * A workspace launch's state as the workspace status bar reads it (TextCodec.ShowWorkspaceStatus):
 * loading, running, completed, cancelled or not found.
 */
public abstract class WorkspaceState extends LauncherState {
}
