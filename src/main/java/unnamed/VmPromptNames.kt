package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A session's server messages as [ConnectionsViewModel.sessionMessage] holds them: the session and its lines. */
data class SessionBanner(@JvmField val sessionId: String, @JvmField val text: String)

/** [VmPromptHandler]'s name for a [SessionBanner] (the protocol's [SessionMessage] takes one event instead). */
fun SessionMessage(sessionId: String, text: String): SessionBanner = SessionBanner(sessionId, text)

/** The code's name for kotlinx.coroutines' CompletableDeferred factory. */
fun <T> CompletableDeferredHolder(): CompletableDeferred<T> = CompletableDeferred()

/**
 * A keyboard-interactive challenge waiting on the user ([ConnectionsViewModel.pendingChallenge]):
 * the prompts, the answer's [response] (null cancels the sign-in), and the dialog's two flags and
 * label as the challenge dialog takes them.
 */
class ChallengeRequest(
    @JvmField val challenge: KeyboardInteractiveChallenge,
    @JvmField val response: CompletableDeferred<List<String>?>,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val label: String?,
) {
    /** The names the connections screen reads the challenge and the dialog's flags by. */
    @JvmField val model: KeyboardInteractiveChallenge = challenge
    @JvmField val primaryEnabled: Boolean = firstFlag
    @JvmField val secondaryEnabled: Boolean = secondFlag
}
