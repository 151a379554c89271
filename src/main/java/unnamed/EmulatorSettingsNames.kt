package unnamed

import com.jcraft.jsch.ChannelShell
import org.talrelix.terminal.InlineImages

// The names EmulatorSettingsSink reads on the emulator owner's collaborators, over what they hold.

/** Answers [sessionId]'s pending question with ([allow], [remember]) (the registry's [CallbackRegistry.dispatch]). */
fun CallbackRegistry.clear(sessionId: String, allow: Boolean, remember: Boolean) = dispatch(sessionId, allow, remember)

/** [sessionId]'s question holder, made on first use ([CallbackRegistry.getOrCreate]). */
operator fun CallbackRegistry.get(sessionId: String): LoadingStateHolder = getOrCreate(sessionId)

/** Drops [sessionId]'s holder, its open question answered no ([CallbackRegistry.unregister]). */
fun CallbackRegistry.remove(sessionId: String) = unregister(sessionId)

/** Ends [sessionId]'s live tab, its last screen kept in the history under [hostname] and [username]. */
fun TerminalSessionStore.remove(sessionId: String, hostname: String, username: String) =
    snapshotSession(sessionId, hostname, username)

/** The repository as the holder of its session records' state. */
val SessionRepository.state: SessionRepository get() = this

/** True once the session was disconnected or failed. */
val SessionRecord.terminated: Boolean
    get() = state == ConnectionState9.DISCONNECTED || state == ConnectionState9.ERROR

/** The shell attached to the session, or null. */
val SessionRecord.activeChannel: ChannelShell? get() = shellChannel

/** The terminal connection a record carries for a tab, or null. */
val SessionRecord.pendingChannel: TerminalSession? get() = terminalSession

/** What a session's emulator does with the images programs send under the inline-images setting. */
object InlineImageMapper {
    /**
     * OFF drops them, ALWAYS shows them; ASK shows them once the session's question (its [holder] in
     * the owner's [CallbackRegistry]) was answered with "remember".
     */
    fun map(settings: InlineImageSettings, holder: LoadingStateHolder): InlineImages = when (settings) {
        InlineImageSettings.OFF -> InlineImages.Off
        InlineImageSettings.ALWAYS -> InlineImages.On
        InlineImageSettings.ASK -> InlineImages.Ask { holder.dismissed.value == true }
    }
}
