package unnamed

/** Persists the path of every entry in the list. */
class SendPathsJob(
    private val sink: AppSettingsStore,
    private val paths: StateBackedList<PathEntry>,
) {
    suspend fun run() {
        // List order is kept, and an empty list persists as empty.
        sink.persistCollapsedL0(paths.map { it.path })
    }
}
