package unnamed

import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sh.haven.app.MainActivity
import sh.haven.app.backup.BackupAutoPullWorker
import sh.haven.app.backup.PullBackupShortcutActivity

/**
 * Suspend body shared by several coroutine tasks: [kind] selects the task and [receiver] is the
 * object it works on. Only kind 8 (the pull-backup shortcut) is in the build; the first commit's
 * whole class, with its other kinds, waits in src/unbuilt.
 */
class ResumableCoroutine(private val kind: Byte, var receiver: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? = ResumableCoroutine(kind, receiver).invokeSuspend()

    private suspend fun backupShortcut(c: PullBackupShortcutActivity) {
        val password = c.preferencesRepository.backupPassword()
        // A null or empty password opens the password dialog instead of pulling.
        if (password.isNullOrEmpty()) {
            withContext(Dispatchers.Main) { c.showPasswordMissing() }
            val intent = Intent(c.applicationContext, MainActivity::class.java)
            intent.setAction("sh.haven.app.ACTION_SHOW_BACKUP_PASSWORD_DIALOG")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            c.startActivity(intent)
            c.finish()
            return
        }
        withContext(Dispatchers.Main) { c.showPullStarted() }
        val request = OneTimeWorkRequest.Builder(BackupAutoPullWorker::class.java)
            .setInputData(workDataOf("is_manual" to true))
            .build()
        WorkManager.getInstance(c.applicationContext).enqueue(request)
        c.finish()
    }

    suspend fun invokeSuspend(): Any? = when (kind) {
        8.toByte() -> backupShortcut(receiver as PullBackupShortcutActivity)
        else -> throw IllegalStateException("ResumableCoroutine kind $kind is not in the build")
    }
}
