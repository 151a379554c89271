package sh.haven.app.tasker

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import dagger.hilt.android.EntryPointAccessors
import unnamed.AppSettingsStore
import unnamed.DispatchLambda2
import unnamed.DispatchTask4
import unnamed.NetworkUtils
import unnamed.TaskerEntryPoint

/**
 * The Tasker/Locale action editor: its form (NetworkUtils.ProxyConfigSection) offers the saved
 * connection profiles, a command and the overlay and block switches, seeded from the action bundle
 * being edited and offering the host's relevant variables. Confirming hands the choice back as the
 * action bundle through TaskerEditCoroutine (DispatchLambda2 kind 2); cancelling sets
 * RESULT_CANCELED (DispatchTask4 kind 8).
 */
class TaskerEditActivity : ComponentActivity() {
    lateinit var preferencesRepository: AppSettingsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entry = EntryPointAccessors.fromApplication(applicationContext, TaskerEntryPoint::class.java)
        preferencesRepository = entry.appSettings()
        val action = intent.getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE")
        val profileFlow = entry.profileRepository().observeProfiles()
        val variables = intent.getStringArrayExtra("net.dinglisch.android.tasker.RELEVANT_VARIABLES")?.toList() ?: emptyList()
        setContent {
            val confirm = DispatchLambda2(rememberCoroutineScope(), this, 2)
            val profiles by profileFlow.collectAsState(null)
            NetworkUtils.ProxyConfigSection(
                profiles,
                action?.getString("sh.haven.tasker.PROFILE_ID"),
                action?.getString("sh.haven.tasker.COMMAND") ?: "",
                action?.getBoolean("sh.haven.tasker.OVERLAY") ?: false,
                action?.getBoolean("sh.haven.tasker.BLOCK") ?: false,
                variables,
                DispatchTask4(this, 8),
                // The form takes its callback as a Kotlin Function4.
                object : (Any?, Any?, Any?, Any?) -> Any? {
                    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = confirm.apply(p1, p2, p3, p4)
                },
                currentComposer,
                0
            )
        }
    }

    companion object {
        /** Compose's stability flag for this class (8: unstable); DispatchTask4 reads it. */
        @JvmField
        val stable: Int = 8
    }
}
