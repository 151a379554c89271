package sh.haven.app.backup

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import java.io.File
import kotlinx.coroutines.flow.first
import unnamed.AppSettingsStore
import unnamed.FileSystemFactory
import unnamed.ProfileRepository2
import unnamed.TerminalController

/**
 * Worker that pulls the sealed backup from the backup profile's remote (its rclone remote, at the
 * backup sync path) and restores it with the backup password; "is_manual" marks a run the pull
 * shortcut asked for, which is not retried.
 */
class BackupAutoPullWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val settings: AppSettingsStore,
    private val profiles: ProfileRepository2,
    private val files: FileSystemFactory,
    private val restorer: TerminalController,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = runAutoPull()

    suspend fun runAutoPull(): Result {
        val manual = inputData.getBoolean("is_manual", false)
        // Without a backup profile or password there is nothing to pull.
        val profileId = settings.backupSyncProfileId.first() ?: return Result.success()
        val password = settings.backupPassword()
        if (password.isNullOrEmpty()) return Result.success()
        val path = settings.backupSyncPath.first()
        val remote = profiles.findProfile(profileId)?.rcloneRemoteName ?: return Result.failure()
        val dir = File(applicationContext.cacheDir, "backup-pull").apply { mkdirs() }
        val name = id.toString()
        return try {
            files.initialize()
            files.copyToLocal(remote, path, dir.path, name)
            val file = File(dir, name)
            val backup = try { file.readBytes() } finally { file.delete() }
            restorer.restore(backup, password)
            Result.success()
        } catch (e: Exception) {
            Log.w("BackupAutoPull", "pull failed (attempt $runAttemptCount)", e)
            if (!manual && runAttemptCount < 5) Result.retry() else Result.failure()
        }
    }

    companion object {
        /** Work enqueued with these constraints waits until a network connection is available. */
        val constraints: Constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
    }
}
