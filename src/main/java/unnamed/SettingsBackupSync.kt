package unnamed

// The names BackupRestoreJob (the settings screen's backup sync to a network destination) reads
// on SettingsViewModel.

/** The view model's backup repository: the push and pull of the sealed backup (binding 132). */
internal val SettingsViewModel.backupRepository: BackupPusher get() = backupSync

/** The view model's exporter: the sealed backup written to the app's own files. */
internal val SettingsViewModel.backupExporter: BackupPusher get() = backupSync

/** Where a backup sync stands. */
sealed interface BackupSyncState

object BackupSyncRunning : BackupSyncState

class BackupSyncDone(@JvmField val message: String) : BackupSyncState

class BackupSyncFailed(@JvmField val message: String) : BackupSyncState
