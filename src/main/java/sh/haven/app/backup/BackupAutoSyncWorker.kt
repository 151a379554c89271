/*
 * Pushes a backup for the configured sync profile and records the outcome in the connection log,
 * telling WorkManager whether to retry. Each run reads the current settings once, taking the first
 * value of each flow, so later changes apply to the next run. Failed runs are retried, and only
 * the final failure is written to the connection log.
 */
package sh.haven.app.backup

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import unnamed.AppSettingsStore
import unnamed.BackupPusher
import unnamed.ConnectionLogRepository
import unnamed.ConnectionStatus2 as ConnectionStatus

/**
 * Worker that pushes the backup and records the outcome in the connection log.
 */
@HiltWorker
class BackupAutoSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val settings: AppSettingsStore,
    private val pusher: BackupPusher,
    private val recorder: ConnectionLogRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Missing or disabled settings end the run quietly, without a retry.
        val enabled = settings.backupSyncEnabled.first()
        if (!enabled) return Result.success()
        val profileId = settings.backupSyncProfileId.first() ?: return Result.success()
        val password = settings.loadBackupSyncPassword() ?: return Result.success()
        val path = settings.backupSyncPath.first()

        return try {
            // The timer covers only the push, so the logged duration leaves out the time spent
            // reading settings.
            val t0 = System.currentTimeMillis()
            pusher.push(profileId, path, password)
            recorder.logEvent(
                profileId = profileId,
                status = ConnectionStatus.SYNC_OK,
                durationMs = System.currentTimeMillis() - t0,
                details = "Auto-push backup → $path",
            )
            Result.success()
        } catch (e: Exception) {
            // WorkManager counts the first run as attempt 0, so runs 0 through 4 return retry and
            // run 5 records SYNC_FAILED. Failures before the last one appear only in Logcat.
            Log.w("BackupAutoSync", "auto-push failed (attempt $runAttemptCount)", e)
            // Retry up to 5 times; beyond that, give up and record the failure.
            if (runAttemptCount < 5) Result.retry()
            else {
                // The failure entry carries no duration.
                recorder.logEvent(
                    profileId = profileId,
                    status = ConnectionStatus.SYNC_FAILED,
                    details = "Auto-push backup failed: ${e.message ?: e.javaClass.simpleName}",
                )
                Result.failure() // stop retrying, leave failure in connection log
            }
        }
    }

    companion object {
        /**
         * A connected network of any kind is enough. This takes effect only when a work request is
         * built with these constraints.
         */
        val constraints: Constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
    }
}
