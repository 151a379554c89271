/*
 * Runs one of several suspending tasks, chosen by kind, against the receiver object that the task
 * reads and updates. Calling the instance as a suspend function makes a fresh copy and runs
 * invokeSuspend on it, which casts the receiver to the type that kind expects and calls the
 * matching private method. Kind 13 alone takes its receiver from the invocation argument, so its
 * no-argument instance can be shared. The tasks range from timeout and polling loops to UI state
 * updates, SSH handshake steps and the backup shortcut.
 */
package unnamed

import android.content.Intent
import android.util.Log
import androidx.compose.runtime.withFrameMillis
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import sh.haven.app.MainActivity
import sh.haven.app.backup.BackupAutoPullWorker
import sh.haven.app.backup.PullBackupShortcutActivity

/**
 * Suspend body shared by several coroutine tasks: [kind] selects the task and
 * [receiver] is the object it works on.
 */
class ResumableCoroutine(private val kind: Byte, var receiver: Any?) : suspend (Any?) -> Any? {

    // Kind 13 takes its receiver from the argument it is invoked with.
    constructor() : this(13, null)

    /**
     * A new instance is built for each call, so the stored receiver is never changed by an
     * invocation.
     */
    override suspend fun invoke(scope: Any?): Any? =
        ResumableCoroutine(kind, if (kind == 13.toByte()) scope else receiver).invokeSuspend()

    /**
     * The loop recomputes the deadline after every delay, so activity that moves lastActivityTime
     * forward extends the wait: with lastActivityTime 1000, timeoutMillis 5000 and clock 4000,
     * remaining is 2000; if nothing changes, the next pass gives 0 and breaks.
     */
    private suspend fun activityTimeout(t: ActivityTimeout) {
        try {
            while (true) {
                // While not started, the last activity time is pinned to now, so remaining equals
                // timeoutMillis and the loop cannot break.
                if (t.isStarted == 0) {
                    t.lastActivityTime = t.clock().toLong()
                }
                val remaining = t.lastActivityTime + t.timeoutMillis - t.clock().toLong()
                if (remaining <= 0L && t.isStarted != 0) {
                    break
                }
                delay(remaining)
            }
            // yield throws if the job was cancelled, and the catch below then ends the job before
            // onTimeout runs.
            yield()
            t.onTimeout()
        } catch (e: Throwable) {
            // Any failure, cancellation included, just ends the timeout job.
        }
    }

    /**
     * Returns quietly when there is no pending request; a failed download or a failed decode each
     * leave only an error message in the UI state.
     */
    private suspend fun attachmentLoad(c: ChatContext) {
        val request = c.pendingRequest.run() ?: return
        val bytes = try {
            c.downloader.fetch(request.url, request.fileName, c.maxDownloadBytes)
        } catch (e: Exception) {
            c.uiState.update {
                it.copy(errorMessage = e.message ?: c.context.getString(2131820928))
            }
            return
        }
        // Decoding runs on the IO dispatcher, off the caller's thread.
        val decoded = withContext(Dispatchers.IO) { decodeAttachment(bytes) }
        if (decoded == null) {
            c.uiState.update { it.copy(errorMessage = c.context.getString(2131820928)) }
        } else {
            val name = decoded.name
            val attachment = ChatAttachment(newAttachmentId(), AttachmentContent(decoded.data, name), mimeTypeFor(name))
            // update retries its block until the state it read is still current, so concurrent
            // loads cannot lose each other's attachments.
            c.uiState.update {
                // New attachments are dropped once the limit is reached.
                if (it.attachments.size < c.maxAttachments) it.copy(attachments = it.attachments + attachment) else it
            }
        }
    }

    /**
     * The refreshing flag stays set across both the load and the probe.
     */
    private suspend fun connectionsRefresh(c: ConnectionsViewModel) {
        c.isRefreshing.value = true
        c.repository.loadAll()
        c.repository.probeAll()
        c.isRefreshing.value = false
    }

    /**
     * Settings changes are only watched after startup finishes; conflate means a slow onChange
     * sees only the newest value, skipping intermediate ones.
     */
    private suspend fun configWatch(c: ConfigWatcher) {
        (c.startup.task as StartupTask).await()
        c.settings().changes.conflate().collect { c.onChange(it) }
    }

    private suspend fun fidoEnumerate(c: FidoAuthenticator): Any? {
        c.lastResult = null
        Log.d("FidoAuthenticator", "FIDO2 enumerateResidentCredentials requested: rpIdPrefix='ssh'")
        // A cancelled PIN prompt (null) throws IllegalStateException, and the device is never
        // opened.
        val pin = c.requestPin(null) ?: error("PIN entry cancelled")
        return c.withDevice { c.enumerateResidentCredentials(pin) }
    }

    /**
     * Repeats until cancelled: after each draw signal it waits for the next frame before
     * refreshing the magnifier's content.
     */
    private suspend fun magnifierLoop(c: MagnifierNode) {
        while (true) {
            c.drawSignalChannel?.receive()
            if (c.magnifier != null) {
                withFrameMillis { }
                c.magnifier?.updateContent()
            }
        }
    }

    /**
     * Reloads until cancelled; the 5 s pause starts after each reload returns, so the period is 5
     * s plus the reload time.
     */
    private suspend fun statusPoll(c: ConnectionRepository) {
        while (true) {
            c.reload()
            delay(5000L)
        }
    }

    /**
     * The timeout is read once, and zero or less disables the shutdown.
     */
    private suspend fun idleShutdown(c: IdleShutdown) {
        val minutes = (c.settings.idleTimeoutMinutes.first() as Number).toInt()
        if (minutes <= 0) {
            return
        }
        // The Long factor keeps the product out of Int range: 15 minutes gives 900000 ms.
        delay(minutes * 60000L)
        val sessions = (c.sessionManager.registry.sessions.value as Map<*, *>).values
        // Any running session cancels the shutdown for this pass.
        if (sessions.any { (it as SessionInfo).status == SessionStatus.RUNNING }) {
            return
        }
        val process = c.service.systemVmManager.process
        // Sessions are torn down only when no VM process is alive and no desktop is open.
        if ((process == null || !process.isAlive) && (c.service.desktopManager.desktops.value as Map<*, *>).isEmpty()) {
            c.service.disconnectAll()
            c.service.killOrphanedGuestProot()
        }
    }

    private suspend fun backupShortcut(c: PullBackupShortcutActivity) {
        val password = c.preferencesRepository.backupPassword()
        // Without a password the shortcut cannot pull, so it opens the main screen asking for the
        // password dialog and closes itself.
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
        // The worker gets is_manual set to true in its input data.
        val request = OneTimeWorkRequest.Builder(BackupAutoPullWorker::class.java)
            .setInputData(workDataOf("is_manual" to true))
            .build()
        WorkManager.getInstance(c.applicationContext).enqueue(request)
        c.finish()
    }

    private suspend fun channelStart(c: SshChannel) {
        // Interactive channels pump stdin to stdout with a flush callback; others relay input to
        // output, both with an identity transform.
        if (c.interactive) {
            c.pump(c.stdinQueue, c.stdoutQueue, { it }, { c.flush() })
        } else {
            c.relay(c.inputQueue, c.outputQueue, { it })
        }
    }

    private suspend fun dlnaToggle(c: SftpViewModel) {
        // The running flag and status change only after the IO call returns; on an exception they
        // stay as they were and only the error message is set.
        try {
            if (c.dlnaRunning.value) {
                withContext(Dispatchers.IO) { c.stopDlna() }
                c.dlnaRunning.value = false
                c.statusMessage.value = "DLNA server stopped"
            } else {
                // Starting needs a current path; without one nothing happens.
                val path = c.currentPath ?: return
                withContext(Dispatchers.IO) { c.startDlna(path) }
                c.dlnaRunning.value = true
                c.statusMessage.value = "DLNA server started"
            }
        } catch (e: Exception) {
            Log.e("SftpViewModel", "DLNA toggle failed", e)
            c.errorMessage.value = "DLNA server failed: " + e.message
        }
    }

    private suspend fun sshUserAuth(c: SshClient) {
        val connection = c.connection
        // The listener is set before open so no connection event is missed.
        connection.setListener(c.listener)
        connection.open()
        (connection.transport as SshTransport).awaitKeyExchange()
        val transport = connection.transport as SshTransport
        SshTransport.logger.debug("Requesting service: ssh-userauth")
        val payload = PayloadWriter(null)
        payload.data = sshString("ssh-userauth")
        payload.readOnly = false
        // 5 is the SSH service request message.
        transport.sendPacket(buildPayload(payload, 16384L), 5)
    }

    private suspend fun versionExchange(c: SshTransport): Any? {
        val stream = c.stream
        // SSH identification lines end with CR LF; the server's line is read back and returned.
        stream.output.write((c.clientVersion + "\r\n").toByteArray(Charsets.UTF_8))
        return stream.readVersionLine()
    }

    private suspend fun resolveTarget(c: TargetScope): Any? {
        val target = c.target
        // A target that is not a TargetGroup throws IllegalStateException.
        check(target is TargetGroup)
        return if (target.members.size == 1) {
            resolveSingle(c, target.primary)
        } else {
            resolveAll(c, target.members)
        }
    }

    private suspend fun pointerHandler(c: PointerInputNode) {
        with(c.handler) { c.invoke() }
    }

    /**
     * A receiver of the wrong type throws ClassCastException; every kind outside 0 to 13 falls to
     * the pointer handler.
     */
    suspend fun invokeSuspend(): Any? = when (kind) {
        0.toByte() -> activityTimeout(receiver as ActivityTimeout)
        1.toByte() -> attachmentLoad(receiver as ChatContext)
        2.toByte() -> connectionsRefresh(receiver as ConnectionsViewModel)
        3.toByte() -> configWatch(receiver as ConfigWatcher)
        4.toByte() -> fidoEnumerate(receiver as FidoAuthenticator)
        5.toByte() -> magnifierLoop(receiver as MagnifierNode)
        6.toByte() -> statusPoll(receiver as ConnectionRepository)
        7.toByte() -> idleShutdown(receiver as IdleShutdown)
        8.toByte() -> backupShortcut(receiver as PullBackupShortcutActivity)
        9.toByte() -> channelStart(receiver as SshChannel)
        10.toByte() -> dlnaToggle(receiver as SftpViewModel)
        11.toByte() -> sshUserAuth(receiver as SshClient)
        12.toByte() -> versionExchange(receiver as SshTransport)
        13.toByte() -> resolveTarget(receiver as TargetScope)
        else -> pointerHandler(receiver as PointerInputNode)
    }
}
