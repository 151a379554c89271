package unnamed

// The names SyncTask (a Files-tab sync run) writes SyncProgress and the rclone job status in.

/**
 * A SyncProgress snapshot under the names SyncTask passes (its fields: jobId, speed, eta, transfersCompleted,
 * finished, success). [mode] is typed as its enum so that this signature differs from the constructor's.
 */
fun SyncProgress(
    remoteId: Long,
    mode: Enum<SyncMode>,
    bytes: Long,
    totalBytes: Long,
    speedBytesPerSec: Double,
    etaSeconds: Long,
    transfers: Int,
    totalTransfers: Int,
    errors: Int,
    deletes: Int,
    deletedDirs: Int,
    syncFinished: Boolean,
    syncSuccess: Boolean,
    errorMessage: String?,
    dryRun: Boolean,
): SyncProgress = SyncProgress(
    remoteId, mode as SyncMode, bytes, totalBytes, speedBytesPerSec, etaSeconds, transfers, totalTransfers, errors, deletes,
    deletedDirs, syncFinished, syncSuccess, errorMessage, dryRun,
)

/** The files the run has transferred. */
val SyncProgress.transfers: Int get() = transfersCompleted

/** Whether the finished job succeeded. */
val SyncProgress.syncSuccess: Boolean get() = success

/** The job's error, null when it has none. */
val SyncJobStatus.errorMessage: String? get() = error
