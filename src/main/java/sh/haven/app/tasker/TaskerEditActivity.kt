package sh.haven.app.tasker

import android.os.Bundle
import androidx.activity.ComponentActivity
import dagger.hilt.android.EntryPointAccessors
import unnamed.AppSettingsStore
import unnamed.TaskerEntryPoint

/**
 * The Tasker/Locale action editor: the choice of profile, command and flags is handed back as the
 * action bundle by TaskerEditCoroutine (tag 0); cancelling sets RESULT_CANCELED (DispatchTask4
 * kind 8). The editor's screen is not in the first commit.
 */
class TaskerEditActivity : ComponentActivity() {
    lateinit var preferencesRepository: AppSettingsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesRepository =
            EntryPointAccessors.fromApplication(applicationContext, TaskerEntryPoint::class.java).appSettings()
    }

    companion object {
        /** Compose's stability flag for this class (8: unstable); DispatchTask4 reads it. */
        @JvmField
        val stable: Int = 8
    }
}
