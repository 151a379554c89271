/*
 * Runs one transfer job through the view model: it resets the stats, starts the job, then polls
 * status and stats every 500 ms and publishes each snapshot to progressState until the job reports
 * it has finished. The last snapshot decides the outcome. A dry run writes a summary to logState.
 * A successful run writes a summary to completeState, stops the service and calls finish. Any
 * other result sets errorState and calls finish with failure flags. On cancellation or an
 * exception, progress and current sync state are cleared; cancellation is rethrown, while other
 * exceptions are logged and passed to finish.
 */
package unnamed

import android.text.format.Formatter
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.SyncConfig as SyncOptions

internal class SyncTask(
    private val viewModel: SftpViewModel,
    private val options: SyncOptions,
) {
    suspend fun run() {
        val startTime = System.currentTimeMillis()
        // Keeps the latest non-empty lastError seen across polls, so an error from an earlier poll
        // survives later polls that report none; it is passed to finish.
        var lastSyncError = ""

        try {
            withContext(Dispatchers.IO) { viewModel.resetStats() }
            // The returned id is what pollTransfer checks and is copied into every SyncProgress
            // snapshot.
            val remoteId = withContext(Dispatchers.IO) { viewModel.startTransfer(options) }
            var finalProgress: SyncProgress? = null

            // Poll the job status and stats every 500 ms until the job reports it has finished
            while (true) {
                delay(500)
                val status = withContext(Dispatchers.IO) { viewModel.pollTransfer(remoteId) }
                val stats = withContext(Dispatchers.IO) { viewModel.fetchStats() }

                if (stats.lastError.isNotEmpty()) {
                    lastSyncError = stats.lastError
                }

                val speedBytesPerSec = stats.speed

                // ETA from the remaining bytes and the current speed
                val etaSeconds = if (speedBytesPerSec > 0.0 && stats.totalBytes > stats.bytes) {
                    ((stats.totalBytes - stats.bytes) / speedBytesPerSec).toLong()
                } else {
                    // Zero when speed is 0 or no bytes remain; e.g. 10,000,000 total, 4,000,000
                    // done at 2,000,000 B/s gives 3 seconds.
                    0L
                }

                // Update progress state
                viewModel.progressState.value = SyncProgress(
                    remoteId = remoteId,
                    mode = options.mode,
                    bytes = stats.bytes,
                    totalBytes = stats.totalBytes,
                    speedBytesPerSec = speedBytesPerSec,
                    etaSeconds = etaSeconds,
                    transfers = stats.transfers,
                    totalTransfers = stats.totalTransfers,
                    errors = stats.errors,
                    deletes = stats.deletes,
                    deletedDirs = stats.deletedDirs,
                    syncFinished = status.finished,
                    syncSuccess = status.success,
                    errorMessage = status.errorMessage,
                    dryRun = options.dryRun,
                )

                // finalProgress is read back right after being set, so it holds this last
                // snapshot.
                if (status.finished) {
                    finalProgress = viewModel.progressState.value
                    break
                }
            }

            // Process final result
            val progress = finalProgress
            // Errors are fetched only when the final snapshot counted some; a null snapshot counts
            // as zero.
            val errorList = if ((progress?.errors ?: 0) > 0) {
                withContext(Dispatchers.IO) { viewModel.fetchErrors() }
            } else {
                emptyList()
            }
            // Cleared before the outcome branches, so the dry-run return also leaves no progress
            // or current sync behind.
            viewModel.progressState.value = null
            viewModel.syncState.current = null

            // A dry run returns without calling stopService or finish.
            if (options.dryRun) {
                viewModel.logState.value = "Would transfer ${progress?.totalTransfers ?: 0} files (" +
                    Formatter.formatFileSize(viewModel.context, progress?.totalBytes ?: 0L) + ")"
                return
            }

            if (progress != null && progress.syncSuccess) {
                // In SYNC mode, nothing is deleted when the source reported errors
                val deletionsSkipped = options.mode == SyncMode.SYNC && progress.errors > 0 &&
                    progress.deletes == 0 && progress.deletedDirs == 0
                // Example: 12 transfers, 3 deletes, 0 dirs and 1 error gives "Sync complete: 12
                // files transferred, 3 files deleted, 1 errors".
                val parts = buildList {
                    add("${progress.transfers} files transferred")
                    if (progress.deletes > 0 || progress.deletedDirs > 0) {
                        val del = progress.deletes
                        val dirs = progress.deletedDirs
                        add(when {
                            del > 0 && dirs > 0 -> "$del files, $dirs dirs deleted"
                            del > 0 -> "$del files deleted"
                            else -> "$dirs dirs deleted"
                        })
                    }
                    if (progress.errors > 0) add("${progress.errors} errors")
                    if (deletionsSkipped) add("deletions skipped — source errors")
                }
                viewModel.completeState.value = "Sync complete: ${parts.joinToString(", ")}"
                viewModel.stopService()
                viewModel.finish(options, startTime, progress, lastSyncError, errorList, deletionsSkipped, true)
                return
            }

            // Reached when there is no snapshot or syncSuccess is false; the message comes from
            // the last status, else "unknown error".
            viewModel.errorState.value = "Sync failed: ${progress?.errorMessage ?: "unknown error"}"
            viewModel.finish(options, startTime, progress, lastSyncError, errorList, false, false)
        } catch (e: CancellationException) {
            viewModel.progressState.value = null
            viewModel.syncState.current = null
            viewModel.stopService()
            throw e
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Sync failed", e)
            viewModel.progressState.value = null
            viewModel.syncState.current = null
            viewModel.errorState.value = "Sync failed: ${e.message}"
            // The exception message wins; lastSyncError is used only when that message is null.
            viewModel.finish(options, startTime, null, e.message ?: lastSyncError, emptyList(), false, false)
        }
    }
}
