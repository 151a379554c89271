package unnamed

// Mode 0 runs a workspace operation for the path inside a database transaction;
// any other mode hands the path to the backup scheduler.
class PathCheckTask(
    val viewModel: PathViewModel,
    val path: String,
    val mode: Byte
) {
    suspend fun run() {
        when (mode) {
            // Only mode 0 touches the database; every other byte value, not just 1, goes to the
            // backup scheduler.
            0.toByte() -> DatabaseOps.perform(
                WorkspaceOperation(path, 2.toByte()),
                viewModel.workspace.store.database,
                false,
                true
            )
            else -> viewModel.backupScheduler.enqueue(path)
        }
    }
}
