/*
 * Wraps many small suspend bodies as one function value over a CoroutineScope, so an instance can
 * be passed straight to withContext; the label fixed at construction picks the branch, and the two
 * captured values are cast to whatever that branch expects. Some branches re-enter the class:
 * session input (1) runs label 6 on Dispatchers.IO, and the certificate reset (14) runs label 13
 * there before calling back. A label that does not match its captured values fails only when
 * invoked, as a ClassCastException.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * One coroutine body out of several, selected by [label].
 * The captured values are kept in [state] and [arg].
 */
class SessionInputJob private constructor(
    private val label: Int,
    private val arg: Any?,
    private val state: Any?,
    private val enabled: Boolean = false,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The extension lands in state and the format holder in arg, which is the order label 28 reads
     * them; enabled is false for every other constructor, so only instances built here can change
     * the format.
     */
    constructor(enabled: Boolean, extension: String, format: MutableState<String>) :
        this(28, format, extension, enabled)

    /**
     * The arguments are stored swapped: SessionInputJob(sender, data, 6) gives state = sender and
     * arg = data.
     */
    constructor(first: Any?, second: Any?, label: Int) : this(label, second, first)

    /**
     * With state left null, this fits only branches that read arg alone or arg with the scope,
     * such as 0, 4, 7, 13 and the fallback.
     */
    constructor(target: Any?, label: Int) : this(label, target, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (label) {
        0 -> sendInputLane(arg as RemoteInputLane)
        1 -> sendInput(state as ReticulumSession, arg as ByteArray)
        2 -> tearDownSessions(state as List<SessionState>, arg as ConnectionRegistry)
        3 -> tearDownSessions(state as ArrayList<SessionState>, arg as ConnectionRegistry)
        4 -> performCoroutineWork(scope, arg as InteractionHandler)
        5 -> sendLocalFrame(state as LocalChannelSender, arg as ByteArray)
        6 -> sendLinkFrame(state as LinkChannelSender, arg as ByteArray)
        7 -> runInTransaction(scope, arg as suspend () -> Any?)
        8 -> dispatchScroll(state as ScrollRequest, arg as ScrollableNode)
        9 -> collectInteractions(state as InteractionStream, arg as IndicationTarget)
        10 -> requestBounds(state as ViewRequester, arg as LayoutBounds)
        11 -> animate(state as AnimationTarget, arg as ValueHolder)
        12 -> observeSettings(state as SettingsViewModel, arg as MutableState<String>)
        13 -> refreshCertificate(arg as SettingsViewModel)
        14 -> resetCertificate(state as DoneCallback, arg as SettingsViewModel)
        // Labels 15 to 25 each hand arg to one save method of the view model's repository and
        // yield Unit.
        15 -> {
            (state as SettingsViewModel).repository.saveDisplayPreferences(arg as DisplayPreferences)
            Unit
        }
        16 -> {
            (state as SettingsViewModel).repository.saveFileBrowserPreferences(arg as FileBrowserPreferences)
            Unit
        }
        17 -> {
            (state as SettingsViewModel).repository.saveTerminalPreferences(arg as TerminalPreferences)
            Unit
        }
        18 -> {
            (state as SettingsViewModel).repository.saveMediaPreferences(arg as MediaPreferences)
            Unit
        }
        19 -> {
            (state as SettingsViewModel).repository.saveTransferPreferences(arg as TransferPreferences)
            Unit
        }
        20 -> {
            (state as SettingsViewModel).repository.saveEntries(arg as List<Nothing>)
            Unit
        }
        21 -> {
            (state as SettingsViewModel).repository.saveNotificationPreferences(arg as NotificationPreferences)
            Unit
        }
        22 -> {
            (state as SettingsViewModel).repository.savePrivacyPreferences(arg as PrivacyPreferences)
            Unit
        }
        23 -> {
            (state as SettingsViewModel).repository.saveNetworkPreferences(arg as NetworkPreferences)
            Unit
        }
        24 -> {
            (state as SettingsViewModel).repository.saveSecurityPreferences(arg as SecurityPreferences)
            Unit
        }
        25 -> {
            (state as SettingsViewModel).repository.saveSyncPreferences(arg as SyncPreferences)
            Unit
        }
        26 -> runMediaExtensionSetting(state as MessageHost, arg as Context)
        27 -> {
            (state as MessageHost).showMessage(arg as String)
            Unit
        }
        // Any label not matched above, negatives included, closes the SFTP client held in arg.
        28 -> updateMediaExtension(state as String, arg as MutableState<String>)
        else -> closeSftp(arg as SftpClient)
    }

    private suspend fun sendInputLane(lane: RemoteInputLane) {
        // Each event has its own try, so a failing event is logged and the rest still run; only
        // Exception is caught, so Errors propagate.
        for (event in lane.events) {
            try {
                event.run()
            } catch (e: Exception) {
                Log.w("RemoteInputLane", "Remote input event failed", e)
            }
        }
    }

    private suspend fun sendInput(session: ReticulumSession, data: ByteArray) {
        try {
            val sender = session.transport.sender
            // Re-enters this class with label 6, which casts the sender to LinkChannelSender and
            // sends on the IO dispatcher; any exception there, a cast failure included, ends in
            // the catch below, and the debug line is logged only after the send returns.
            withContext(Dispatchers.IO, SessionInputJob(sender, data, 6))
            Log.d("ReticulumSession", "sendInput: delivered ${data.size} bytes")
        } catch (e: Exception) {
            Log.e("ReticulumSession", "sendInput failed", e)
        }
    }

    private suspend fun tearDownSessions(sessions: List<SessionState>, manager: ConnectionRegistry) {
        for (cd in sessions) {
            // The try is per session, so one failing close does not stop the others, but if the
            // reticulum close throws, that entry's SFTP session is not closed.
            try {
                cd.reticulumSession?.close()
                cd.sftpSession?.close()
            } catch (e: Exception) {
                Log.e("ReticulumSessionManager", "tearDown failed for ${cd.sessionId}", e)
            }
        }
        // Runs after every entry has been tried; an exception from here is not caught.
        manager.clearAll()
    }

    private suspend fun performCoroutineWork(scope: CoroutineScope, handler: InteractionHandler) {
        handler.source.interactions().collect(ScopedCollector(handler, scope, 16))
    }

    private suspend fun sendLocalFrame(sender: LocalChannelSender, data: ByteArray): Any? {
        // Suspends until the sender reports ready, before the frame is built.
        sender.awaitReadyToSend()
        val frame = InputFrame()
        frame.type = 0
        frame.payload = data
        return sender.connection.send(frame)
    }

    private suspend fun sendLinkFrame(sender: LinkChannelSender, data: ByteArray): Any? {
        sender.awaitReadyToSend()
        val frame = InputFrame()
        frame.type = 0
        frame.payload = data
        return sender.connection.send(frame)
    }

    // Holds a reference on the transaction element of the scope while the block runs.
    private suspend fun runInTransaction(scope: CoroutineScope, block: suspend () -> Any?): Any? {
        // Throws NullPointerException when the scope carries no transaction element.
        val element = scope.coroutineContext[TransactionContextElement.Key]!!
        // The count rises before the block runs and falls in finally, so it is restored on both
        // return and exception; starting from 0 it goes 1 during the block and back to 0 after.
        element.referenceCount.incrementAndGet()
        try {
            return block()
        } finally {
            if (element.referenceCount.decrementAndGet() < 0) {
                // Thrown from finally, this replaces the block's result or exception; a count that
                // was already -1 goes to 0 and then back to -1, which triggers it.
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }

    private suspend fun dispatchScroll(request: ScrollRequest, node: ScrollableNode) {
        // Reverse scrolling multiplies the offset by -1.
        val direction = if (request.reverse) -1.0f else 1.0f
        val logic = node.scrollLogic
        logic.dispatchScroll(OffsetMath.scale(request.offset, direction), false)
    }

    private suspend fun collectInteractions(stream: InteractionStream, target: IndicationTarget) {
        stream.interactions().collect(StateCollector(target, 19))
    }

    private fun requestBounds(requester: ViewRequester, bounds: LayoutBounds) {
        requester.request(BoundsConversions.toRequest(bounds))
    }

    private suspend fun animate(target: AnimationTarget, holder: ValueHolder) {
        target.animateTo(holder.value as AnimationValue)
    }

    /**
     * The Nothing return type means this collection ends only by cancellation or exception.
     */
    private suspend fun observeSettings(settings: SettingsViewModel, format: MutableState<String>): Nothing {
        settings.settingsFlow.collect(StateCollector(format, 20))
    }

    private suspend fun refreshCertificate(settings: SettingsViewModel): Result<Unit> = runCatching {
        val status = settings.keystoreStatus
        val store = settings.signingIdentityStore
        // The file deletion and the new status are computed together under the store's lock; the
        // delete result is ignored, so an absent file is not an error.
        val identity = synchronized(store.lock) {
            File(store.directory, "custom_server.p12.enc").delete()
            SigningIdentityStore.statusOf(store.currentIdentity(), CertificateSource.LOCAL_CA)
        }
        status.value = identity
        // Any exception in these steps becomes a failed Result rather than propagating; if the
        // locked part throws, the status is left unchanged.
        settings.repository.clearCustomCertificate()
    }

    private suspend fun resetCertificate(callback: DoneCallback, settings: SettingsViewModel) {
        // The Result from label 13 is discarded, so onDone runs after the IO work whether or not
        // the refresh failed.
        withContext(Dispatchers.IO, SessionInputJob(settings, 13))
        callback.onDone()
    }

    private suspend fun runMediaExtensionSetting(host: MessageHost, context: Context) {
        val text = context.getString(R.string.setting_media_extension_title)
        host.showMessage(text)
    }

    private fun updateMediaExtension(extension: String, state: MutableState<String>) {
        if (enabled) {
            // A video container is replaced by an audio format: "aac" becomes "m4a", unknown ones "mp3".
            if (state.value in listOf("mp4", "mkv", "webm", "mov", "avi", "mpegts")) {
                // Example: the format is "mkv" and the extension is "opus", so "opus" is kept; a
                // format of "flac" is not a video container, so it stays as it is.
                val chosen = when (extension) {
                    "aac" -> "m4a"
                    "m4a", "mp3", "ogg", "wav", "flac", "opus" -> extension
                    else -> "mp3"
                }
                state.value = chosen
            }
        }
    }

    private suspend fun closeSftp(client: SftpClient) {
        try {
            // Throwable is caught, so cancellation during the send is swallowed too.
            client.connection.channel.send(ConnectionSignal.CLOSE)
        } catch (e: Throwable) {
            // Failures while signalling the close are ignored.
        }
    }
}
