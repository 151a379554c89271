/*
 * Forwards a new backup path to the handler's settings store.
 */
package unnamed

internal suspend fun BackupHandler.updateBackupPath(path: String) {
    settings.setBackupPath(path)
}
