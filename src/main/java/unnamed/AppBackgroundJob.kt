package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlin.coroutines.Continuation
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.talrelix.terminal.InlineImageRequest
import unnamed.imagegate.Decision

/**
 * Background jobs chosen by [label] (partial: the first commit's AppBackgroundJob of another version
 * waits in src/unbuilt). Label 17, launched by HavenApp, follows the PRoot, desktop and VM states in
 * the whole class (combined by ConnectionStateMerger kind 1, its collector of TunnelStateCollector kind 0's
 * shape); this version's SystemVmManager keeps no VM state flow, so here it only records that it waits.
 * Label 7 is a SOCKS5 forward's accept loop ([subject] the forward, [argument] its listener). Label 9 shows the
 * security key prompt it is invoked with as a notification ([argument] the FIDO authenticator), or takes it down
 * when invoked with null. Label 10 detects which of the either/or candidate keys ([subject], a list of
 * [KeyCandidate]) the authenticator's ([argument]) security key holds, through [KeyDetectionTask]. Label 25 asks the tab's image question ([argument] its [InlineImageGate], invoked with
 * the emulator's request) and returns whether the image may be shown.
 */
class AppBackgroundJob(
    @JvmField val subject: Any?,
    @JvmField val argument: Any?,
    @JvmField val label: Byte,
) : suspend (Any?) -> Any?, EffectBlock {
    /** The first commit's shape: the two values, the completion (unused: each run is its own), the label. */
    constructor(subject: Any?, argument: Any?, completion: Continuation<*>?, label: Byte) :
        this(subject, argument, label)

    override suspend fun invoke(scope: Any?): Any? {
        val receiver = scope
        when (label.toInt()) {
            7 -> {
                val forward = subject as Socks5ForwardHandler
                val listener = argument as AcceptorChannel
                val loop = scope as CoroutineScope
                // Each connection's handshake runs in its own child coroutine, so a slow client
                // does not hold up the next accept. Cancelling the loop (the forward's teardown)
                // ends it and the handshakes still running.
                while (loop.isActive) {
                    val socket = listener.accept()
                    loop.launch { forward.handshake(socket) }
                }
            }
            9 -> {
                // The prompt is the value the job is invoked with.
                val receiver = scope
                val context = (argument as FidoAuthenticator).context
                val prompt = receiver as FidoPrompt?
                if (prompt == null) {
                    (context.getSystemService("notification") as? NotificationManager)?.cancel(17988)
                    return Unit
                }
                // If this coroutine is cancelled during the wait, for example by a newer prompt,
                // nothing is posted.
                delay(400L)
                val manager = context.getSystemService("notification") as? NotificationManager
                // Nothing is posted while notifications are disabled. The channel is created only
                // the first time it is missing.
                if (manager != null && manager.areNotificationsEnabled()) {
                    if (manager.getNotificationChannel("fido_auth_block") == null) {
                        val channel = NotificationChannel(
                            "fido_auth_block",
                            "Security key prompts",
                            NotificationManager.IMPORTANCE_HIGH,
                        )
                        channel.description = "Shown while a connection is waiting for your security key"
                        manager.createNotificationChannel(channel)
                    }
                    // A blank label counts as absent, so the text never ends in empty parentheses.
                    // For example, the label "Work key" gives the suffix " (Work key)".
                    val keyLabel = prompt.keyLabel()?.takeUnless { it.isBlank() }
                    val suffix = if (keyLabel != null) " ($keyLabel)" else ""
                    val text = when (prompt) {
                        is InsertKeyPrompt -> "Insert or tap your security key$suffix"
                        is TouchKeyPrompt -> when (prompt.mode.ordinal) {
                            0 -> "Touch your security key$suffix"
                            1 -> "Hold your security key to the phone$suffix"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        is WrongKeyPrompt -> "Wrong key \u2014 present " + (keyLabel ?: "the correct key")
                        is PinPrompt -> "Open Haven to enter your security-key PIN"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    launchIntent?.addFlags(268566528)
                    // If the package has no launch intent, the notification is still shown, but
                    // tapping it does nothing.
                    val contentIntent = if (launchIntent != null) {
                        PendingIntent.getActivity(context, 0, launchIntent, 201326592)
                    } else {
                        null
                    }
                    val builder = Notification.Builder(context, "fido_auth_block")
                        .setSmallIcon(android.R.drawable.ic_lock_idle_lock)
                        .setContentTitle("Security key required")
                        .setContentText(text)
                        .setCategory("call")
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                    if (contentIntent != null) {
                        builder.setContentIntent(contentIntent)
                    }
                    manager.notify(17988, builder.build())
                }
                return Unit
            }
            10 -> {
                val authenticator = argument as FidoAuthenticator
                val candidates = ArrayList<KeyCandidate>()
                for (item in subject as ArrayList<*>) {
                    val candidate = item as KeyCandidate
                    // Candidates whose flags contain the bit with value 4 take no part in
                    // detection.
                    if ((candidate.flags and 4) == 0) {
                        candidates.add(candidate)
                    }
                }
                // With fewer than two candidates left, there is nothing to choose between. Null is
                // returned and detectedKey keeps its value.
                if (candidates.size < 2) {
                    return null
                }
                authenticator.detectedKey = null
                // LinkedHashMap keeps the rpId groups in the order each rpId was first seen among
                // the candidates.
                val byRpId = LinkedHashMap<String, MutableList<KeyCandidate>>()
                for (candidate in candidates) {
                    byRpId.getOrPut(candidate.rpId) { ArrayList() }.add(candidate)
                }
                val challenge = ByteArray(32)
                Log.d(
                    "FidoAuthenticator",
                    "Either/or detect: " + candidates.size + " candidate key(s), " + byRpId.size + " rpId group(s)",
                )
                // FidoAuthException reaches the caller. Any other failure is logged and yields
                // null, so the caller falls back to ordered keys.
                return try {
                    FidoAuthenticator.runExclusive(
                        authenticator,
                        KeyDetectionTask(authenticator, byRpId, challenge, null, 6),
                    ) as KeyCandidate
                } catch (e: FidoAuthException) {
                    // authenticator errors propagate; anything else falls back to ordered keys
                    throw e
                } catch (e: Exception) {
                    Log.w(
                        "FidoAuthenticator",
                        "Either/or key detection failed (" + e.javaClass.simpleName + ": " + e.message +
                            "); falling back to ordered keys",
                    )
                    null
                } finally {
                    // This runs on success, failure and cancellation alike, so a prompt is never
                    // left published after detection ends.
                    authenticator.promptState.publish(null)
                }
            }
            25 -> {
                val gate = argument as InlineImageGate
                val pending = gate.pendingRequest
                val request = receiver as InlineImageRequest
                // When allowAll is set, the request is accepted at once and no pending request is
                // recorded.
                if (gate.allowAll.value) {
                    return true
                }
                val decision: Decision = DecisionSignal()
                // a request still waiting for an answer is declined in favour of the new one
                val current = pending.value
                if (current != null) {
                    current.callback.invoke(false, false)
                }
                pending.value = PendingImageRequest(request, ImageDecision(gate, decision, 16))
                // This suspends until ImageDecision resolves the signal, which may be never if no
                // answer comes.
                return decision.await()
            }
            21 -> {
                // The Terminal page's effect (PageContentLambda case 1), keyed on the command the Connections page
                // left for it: once the page has been composed with the command ([subject]) and its title
                // ([argument]), both holders are emptied, so they are taken once.
                val command = subject as MutableState<Any?>
                if (command.value != null) {
                    command.value = null
                    (argument as MutableState<Any?>).value = null
                }
            }
            else -> Log.d("HavenApp", "background job $label is not in the build")
        }
        return Unit
    }
}
