package unnamed

/**
 * One run of a [WorkspaceLauncher] over the items of workspace [workspaceId]: every item's progress, Pending
 * until [markDone] records what became of it. Callers read and write it under [lock].
 */
class SessionLauncher(
    launcher: WorkspaceLauncher,
    private val workspaceId: String,
    private val workspaceName: String,
    items: List<WorkspaceItem>,
) {
    val lock = Any()
    private val progress = LinkedHashMap<String, ItemProgress>().apply {
        for (item in items) put(item.id, ItemProgress(item.id, item.kind, item.connectionProfileId, TaskStatus.Pending, null))
    }

    /** Every item's progress now, in launch order. */
    fun snapshot(): WorkspaceRunning = WorkspaceRunning(workspaceId, workspaceName, ArrayList(progress.values))

    /** Records that item [itemId] is now [status], with [message] (an error, or null). */
    fun markDone(itemId: String, status: TaskStatus, message: String?) {
        synchronized(lock) {
            val item = progress[itemId] ?: return
            progress[itemId] = ItemProgress(item.itemId, item.kind, item.connectionProfileId, status, message)
        }
    }
}
