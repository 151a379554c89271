package unnamed

/**
 * The backup push (start binding 132): the backup exporter's sealed backup of every store, under the
 * backup password, written at a path on a profile's files (BackupAutoSyncWorker's push).
 */
class BackupPusher(
    private val exporter: TerminalController,
    private val files: CommandDispatcher,
) {
    suspend fun push(profileId: String, path: String, password: String) {
        files.writeFile(profileId, path, exporter.export(password))
    }
}
