package unnamed

/**
 * The backup push (start binding 132): the backup exporter's sealed backup of every store, under the
 * backup password, written at a path on a profile's files (BackupAutoSyncWorker's push), and read back
 * from there into the stores (the settings screen's backup sync, BackupRestoreJob).
 */
class BackupPusher(
    private val exporter: TerminalController,
    private val files: CommandDispatcher,
) {
    suspend fun push(profileId: String, path: String, password: String) {
        files.writeFile(profileId, path, exporter.export(password))
    }

    suspend fun pushAsync(profileId: String, path: String, password: String) = push(profileId, path, password)

    /** Pulls the sealed backup at [path] on [profileId]'s files and restores it; a wrong password throws AEADBadTagException. */
    suspend fun backupAsync(profileId: String, path: String, password: String): BackupResult =
        exporter.restoreItems(files.readFile(profileId, path), password)

    /** The sealed backup written to the app's own files ("local") under [name]. */
    suspend fun export(name: String, password: String) = push("local", name, password)
}

/** What a restore wrote: how many items, and why each item that failed did. */
class BackupResult(@JvmField val count: Int, @JvmField val errors: List<String>)
