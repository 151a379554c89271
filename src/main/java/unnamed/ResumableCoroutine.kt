package unnamed

import android.content.Intent
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import sh.haven.app.MainActivity
import sh.haven.app.backup.BackupAutoPullWorker
import sh.haven.app.backup.PullBackupShortcutActivity
// The local session registry's entries, under the name the idle shutdown's lines give them.
import sh.haven.core.local.LocalSessionManager.Session as SessionInfo

/**
 * Suspend body shared by several coroutine tasks: [kind] selects the task and [receiver] is the
 * object it works on. Only kinds 0 (the activity timeout), 2 (the connections list read again and probed), 4 (the security key's resident SSH keys), 7 (the local
 * sessions' idle shutdown, [IdleShutdown]) and 8 (the pull-backup shortcut) are in the build; the first commit's
 * whole class, with its other kinds, waits in src/unbuilt.
 */
class ResumableCoroutine(private val kind: Byte, var receiver: Any?) : suspend (Any?) -> Any? {

    /** As the Java callers make it: receiver, an unused completion, kind. */
    constructor(receiver: Any?, completion: Any?, kind: Byte) : this(kind, receiver)

    override suspend fun invoke(scope: Any?): Any? = ResumableCoroutine(kind, receiver).invokeSuspend()

    private suspend fun activityTimeout(t: ActivityTimeout) {
        try {
            while (true) {
                // Until the timeout is started, the deadline is pushed to now on every pass, so it
                // only counts from the start.
                if (t.isStarted == 0) {
                    t.lastActivityTime = (t.clock.produce() as Number).toLong()
                }
                // For example, timeoutMillis 30000, last activity at 1000 and clock at 21000 leave
                // 10000 to wait.
                val remaining = t.lastActivityTime + t.timeoutMillis - (t.clock.produce() as Number).toLong()
                // The loop exits only once started and past the deadline; otherwise it waits
                // again.
                if (remaining <= 0L && t.isStarted != 0) {
                    break
                }
                delay(remaining)
            }
            // If the job was cancelled while waiting, yield throws here and onTimeout is skipped.
            yield()
            // onTimeout is a suspending block of no arguments: invoked with this continuation.
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> t.onTimeout.invoke(cont) }
        } catch (e: Throwable) {
            // Any failure, cancellation included, just ends the timeout job.
        }
    }

    private suspend fun connectionsRefresh(c: ConnectionsViewModel) {
        c.isRefreshing.value = true
        c.repository.loadAll()
        c.repository.probeAll()
        c.isRefreshing.value = false
    }

    private suspend fun fidoEnumerate(c: FidoAuthenticator): Any? {
        c.lastResult = null
        Log.d("FidoAuthenticator", "FIDO2 enumerateResidentCredentials requested: rpIdPrefix='ssh'")
        // A cancelled PIN ends with IllegalStateException after lastResult has already been
        // cleared.
        val pin = c.requestPin(null) ?: error("PIN entry cancelled")
        return c.withDevice { c.enumerateResidentCredentials(pin) }
    }

    private suspend fun idleShutdown(c: IdleShutdown) {
        val minutes = (c.settings.idleTimeoutMinutes.first() as Number).toInt()
        // Zero or negative minutes disables idle shutdown.
        if (minutes <= 0) {
            return
        }
        // For example, 15 minutes waits 900000 ms.
        delay(minutes * 60000L)
        val sessions = (c.sessionManager.registry.sessions.value as Map<*, *>).values
        // Any running session keeps everything connected.
        if (sessions.any { (it as SessionInfo).status == SessionStatus.RUNNING }) {
            return
        }
        val process = c.service.systemVmManager.process
        // Shutdown happens only with no live VM process and no desktops.
        if ((process == null || !process.isAlive) && (c.service.desktopManager.desktops.value as Map<*, *>).isEmpty()) {
            c.service.disconnectAll()
            c.service.killOrphanedGuestProot()
        }
    }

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
        0.toByte() -> activityTimeout(receiver as ActivityTimeout)
        2.toByte() -> connectionsRefresh(receiver as ConnectionsViewModel)
        4.toByte() -> fidoEnumerate(receiver as FidoAuthenticator)
        7.toByte() -> idleShutdown(receiver as IdleShutdown)
        8.toByte() -> backupShortcut(receiver as PullBackupShortcutActivity)
        else -> throw IllegalStateException("ResumableCoroutine kind $kind is not in the build")
    }
}
