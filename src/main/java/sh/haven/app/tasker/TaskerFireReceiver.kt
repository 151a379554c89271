package sh.haven.app.tasker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppSettingsStore
import unnamed.TaskerEntryPoint
import unnamed.TerminalSessionRepository
import unnamed.computeTaskerToken

/**
 * Tasker/Locale fire receiver: runs the command of an action bundle made by [TaskerEditActivity]
 * in the connected session of the profile it names. A bundle whose token does not match is
 * refused; with "block" set, the receiver waits for the profile's session to connect.
 */
class TaskerFireReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_FIRE_SETTING) return
        val bundle = intent.getBundleExtra(EXTRA_BUNDLE) ?: return
        val entry = EntryPointAccessors.fromApplication(context.applicationContext, TaskerEntryPoint::class.java)
        val pending = goAsync()
        scope.launch {
            try {
                handleFire(bundle, entry.appSettings(), entry.terminalSessionRepository())
            } finally {
                pending.finish()
            }
        }
    }

    /** Sends the bundle's command to its profile's session; false when refused or no session. */
    suspend fun handleFire(bundle: Bundle, settings: AppSettingsStore, sessions: TerminalSessionRepository): Boolean {
        val profileId = bundle.getString("sh.haven.tasker.PROFILE_ID") ?: return false
        val command = bundle.getString("sh.haven.tasker.COMMAND") ?: return false
        val overlay = bundle.getBoolean("sh.haven.tasker.OVERLAY")
        val block = bundle.getBoolean("sh.haven.tasker.BLOCK")
        val secret = settings.readToken()
        if (secret == null || bundle.getString("sh.haven.tasker.TOKEN") != computeTaskerToken(secret, profileId, overlay, block)) {
            Log.w("TaskerFire", "refused an action bundle whose token does not match")
            return false
        }
        val sessionId = sessions.findConnectedSession(profileId)
            ?: if (block) sessions.waitForConnectedSession(30_000L, profileId) else null
        if (sessionId == null) {
            Log.w("TaskerFire", "no connected session for profile $profileId")
            return false
        }
        sessions.sendCommand(sessionId, command)
        return true
    }

    companion object {
        const val ACTION_FIRE_SETTING = "com.twofortyfouram.locale.intent.action.FIRE_SETTING"
        const val EXTRA_BUNDLE = "com.twofortyfouram.locale.intent.extra.BUNDLE"

        @JvmField
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
