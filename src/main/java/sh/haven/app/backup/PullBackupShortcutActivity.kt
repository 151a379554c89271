package sh.haven.app.backup

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import unnamed.AppSettingsStore
import unnamed.ResumableCoroutine
import unnamed.TaskerEntryPoint

/**
 * The "pull backup" shortcut: without a backup password it opens the app's backup-password dialog,
 * else it starts a manual BackupAutoPullWorker run (ResumableCoroutine kind 8), then closes.
 */
class PullBackupShortcutActivity : ComponentActivity() {
    lateinit var preferencesRepository: AppSettingsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesRepository =
            EntryPointAccessors.fromApplication(applicationContext, TaskerEntryPoint::class.java).appSettings()
        lifecycleScope.launch { ResumableCoroutine(8, this@PullBackupShortcutActivity).invoke(null) }
    }

    fun showPasswordMissing() {
        Toast.makeText(this, "Set a backup password first", Toast.LENGTH_LONG).show()
    }

    fun showPullStarted() {
        Toast.makeText(this, "Pulling backup", Toast.LENGTH_SHORT).show()
    }
}
