/*
 * Runs one of many small suspend jobs picked by the byte label: each constructor fixes which of
 * subject, argument and the orientation flag are set, and the value passed to invoke supplies the
 * rest. Some jobs are loops that keep going while their scope is active: a socket accept loop, a
 * one-minute task ticker, and several flow collectors. Others do one action and return Unit, or
 * return a value such as a JSON object, a key candidate or an image decision. The accept loop
 * creates label-6 instances of this class to handle each connection.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import java.nio.channels.SocketChannel
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talrelix.terminal.InlineImageRequest
import org.json.JSONObject
import sh.haven.app.HavenApp
import sh.haven.core.local.DesktopManager
import sh.haven.core.local.ProotManager

/**
 * One of several small background jobs, selected by [label]. Depending on the job,
 * [subject] is either captured at construction or taken from the invocation receiver.
 */
@Suppress("UNCHECKED_CAST")
class AppBackgroundJob private constructor(
    private val label: Byte,
    private val subject: Any?,
    private val lockOrientation: Boolean,
    private val argument: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds the orientation job (label 4), with the activity as subject and the orientation state
     * as argument; lockOrientation is read by no other branch.
     */
    constructor(activity: Activity?, lockOrientation: Boolean, orientation: MutableState<Int>) :
        this(4, activity, lockOrientation, orientation)

    /**
     * Leaves subject null, so it suits labels whose branches read only argument and the receiver,
     * such as 0, 7, 9, 13, 15, 16, 17, 24 and 25.
     */
    constructor(argument: Any?, label: Byte) : this(label, null, false, argument)

    /**
     * Used by the accept loop to create label-6 jobs, with the listener as subject and the
     * accepted connection as argument.
     */
    constructor(subject: Any?, argument: Any?, label: Byte) : this(label, subject, false, argument)

    /**
     * The receiver's meaning depends on the label: a coroutine scope for the loops, a prompt for
     * 9, a JSON object for 8 and 24, and an image request for 25.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (label.toInt()) {
            0 -> {
                (argument as ScopeConsumer).consume(receiver as ConsumerScope)
                return Unit
            }
            1 -> {
                val state = subject as GestureState
                // Runs argument as a block on the state's gesture scope, under its mutex, at
                // user-input priority; argument must have exactly that block type or the cast
                // fails.
                state.mutex.mutateWith(
                    state.gestureScope,
                    MutatePriority.UserInput,
                    argument as suspend GestureScope.() -> Unit,
                )
                return Unit
            }
            2 -> return (receiver as ValueSource).resolve(argument as ValueKey)
            3 -> (subject as ScreenModel).events.collect(EventCollector(argument as Context, 6))
            4 -> {
                val activity = subject as Activity?
                if (activity != null) {
                    // When locked, the stored orientation value is applied; otherwise
                    // SCREEN_ORIENTATION_UNSPECIFIED hands the choice back to the system. A null
                    // activity makes the job do nothing.
                    activity.requestedOrientation = if (lockOrientation) {
                        (argument as MutableState<Int>).value
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }
                return Unit
            }
            5 -> {
                (subject as ScreenModel).repository.selectById((argument as ItemRef).id)
                return Unit
            }
            6 -> {
                (subject as SocketListener).handleConnection(argument as ClientConnection)
                return Unit
            }
            7 -> {
                val server = argument as SocketListener
                val scope = receiver as CoroutineScope
                // Any exception other than cancellation is logged and ends the loop without being
                // rethrown, so the job still returns Unit.
                try {
                    while (scope.isActive) {
                        val acceptor = server.acceptor
                        // A ServerSocketChannel returns null from accept only in non-blocking mode
                        // when nothing is pending; in that case the acceptor's awaitAccept
                        // supplies the connection instead.
                        val channel: SocketChannel? = acceptor.serverChannel.accept()
                        val connection = if (channel != null) acceptor.wrap(channel) else acceptor.awaitAccept()
                        // Each connection gets its own child coroutine, so a slow client does not
                        // hold up the next accept. Cancelling the scope also cancels these
                        // children.
                        scope.launch { AppBackgroundJob(server, connection, 6)(this) }
                    }
                } catch (e: CancellationException) {
                    // cancellation ends the loop quietly
                } catch (e: Exception) {
                    SocketListener.logger.log("Accept loop ended: " + e.message)
                }
                return Unit
            }
            8 -> return (argument as JsonHandler).handle(receiver as JSONObject)
            9 -> {
                val context = (argument as FidoAuthenticator).context
                // A null prompt cancels notification 17988, the same id posted below, so the
                // prompt is taken down.
                val prompt = receiver as FidoPrompt?
                if (prompt == null) {
                    (context.getSystemService("notification") as? NotificationManager)?.cancel(17988)
                    return Unit
                }
                // delay is cancellable, so if the job is cancelled within these 400 ms, no
                // notification is posted.
                delay(400L)
                val manager = context.getSystemService("notification") as? NotificationManager
                // If there is no manager or notifications are disabled, nothing is shown and the
                // job simply returns.
                if (manager != null && manager.areNotificationsEnabled()) {
                    // The channel is created on the first post only; later posts find it and skip
                    // this step.
                    if (manager.getNotificationChannel("fido_auth_block") == null) {
                        val channel = NotificationChannel(
                            "fido_auth_block",
                            "Security key prompts",
                            NotificationManager.IMPORTANCE_HIGH,
                        )
                        channel.description = "Shown while a connection is waiting for your security key"
                        manager.createNotificationChannel(channel)
                    }
                    // A blank label counts as absent. For example, a label "work key" gives the
                    // suffix " (work key)" and the text "Touch your security key (work key)"; with
                    // no label, the suffix is empty.
                    val keyLabel = prompt.keyLabel()?.takeUnless { it.isBlank() }
                    val suffix = if (keyLabel != null) " ($keyLabel)" else ""
                    // A wrong-key prompt names the label without parentheses, or "the correct key"
                    // if there is none. The PIN text ignores the label. A touch prompt is chosen
                    // by mode ordinal 0 or 1. Any other prompt type or ordinal throws
                    // NoWhenBranchMatchedException.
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
                    // Without a launch intent, the notification is posted with no tap action.
                    val contentIntent = if (launchIntent != null) {
                        PendingIntent.getActivity(context, 0, launchIntent, 201326592)
                    } else {
                        null
                    }
                    // With setOnlyAlertOnce, reposting while the notification is still showing
                    // updates the text without alerting again. setAutoCancel removes the
                    // notification when it is tapped.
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
                    // Posting under the fixed id replaces any earlier prompt instead of stacking
                    // another one.
                    manager.notify(17988, builder.build())
                }
                return Unit
            }
            10 -> {
                val authenticator = argument as FidoAuthenticator
                val candidates = ArrayList<KeyCandidate>()
                for (item in subject as ArrayList<*>) {
                    val candidate = item as KeyCandidate
                    // Candidates with flag bit 4 set are left out of detection.
                    if ((candidate.flags and 4) == 0) {
                        candidates.add(candidate)
                    }
                }
                // With fewer than two candidates left, there is nothing to choose between, so the
                // job returns null without touching the authenticator.
                if (candidates.size < 2) {
                    return null
                }
                authenticator.detectedKey = null
                // Groups keep first-seen order. For example, A(rp x), B(rp y), C(rp x) gives {x:
                // [A, C], y: [B]}, which the log reports as 2 rpId groups.
                val byRpId = LinkedHashMap<String, MutableList<KeyCandidate>>()
                for (candidate in candidates) {
                    byRpId.getOrPut(candidate.rpId) { ArrayList() }.add(candidate)
                }
                val challenge = ByteArray(32)
                Log.d(
                    "FidoAuthenticator",
                    "Either/or detect: " + candidates.size + " candidate key(s), " + byRpId.size + " rpId group(s)",
                )
                return try {
                    // A result that is not a KeyCandidate fails the cast inside the try, so it too
                    // ends in null through the general catch.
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
                    // Runs on every exit, including a rethrown FidoAuthException, so the published
                    // prompt is always cleared.
                    authenticator.promptState.publish(null)
                }
            }
            11 -> {
                val target = subject as QuadTarget
                val source = argument as FloatQuad
                target.first = source.first
                target.second = source.second
                target.third = source.third
                target.fourth = source.fourth
                // commit runs only after all four fields have been copied from the source.
                target.commit()
                return Unit
            }
            12 -> {
                (subject as QuadTarget).handle(argument as QuadEvent)
                return Unit
            }
            13 -> {
                (argument as Flow<*>).collect(EventCollector(receiver as EmitterScope, 7))
                return Unit
            }
            // The buffer is new and empty on each run, so nothing carries over between
            // collections.
            14 -> {
                val collected = ArrayList<Any?>()
                (subject as UpdateSource).updates()
                    .collect(BufferingCollector(collected, argument as MutableState<*>, 9))
                return Unit
            }
            15 -> {
                val scope = receiver as CoroutineScope
                // The first round of tasks runs only after the first minute. A Throwable from one
                // task is swallowed, so the other tasks and later ticks still run.
                while (scope.isActive) {
                    delay(60000L)
                    // The task set is read again on every tick.
                    for (task in (argument as PeriodicTasks).tasks as Set<PeriodicTask>) {
                        try {
                            task.run()
                        } catch (e: Throwable) {
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val handle = argument as ChannelHandle
                val event = receiver as ChannelEvent
                // The queue is cleared and the reader job cancelled for every event. The channel
                // itself is closed only when the event's actions include CLOSE_CHANNEL.
                handle.queue.clear()
                handle.readerJob.cancel(null)
                if (event.actions.contains(ChannelAction.CLOSE_CHANNEL)) {
                    handle.connection.closeChannel(handle.channelId)
                }
                return Unit
            }
            17 -> {
                val app = argument as HavenApp
                val scope = receiver as CoroutineScope
                // Each manager comes from the app's get() call. The tunnel starter it receives
                // holds the app and this job's scope.
                val prootManager: ProotManager = app.prootManager.get()
                prootManager.tunnelSocksStarter = TunnelStarter(app, scope, 20)
                val desktopManager: DesktopManager = app.desktopManager.get()
                val systemVmManager: SystemVmManager = app.systemVmManager.get()
                val holder = StatusHolder()
                // combine emits only after all four flows have produced a value.
                // distinctUntilChanged then passes on only changed results to the collector, which
                // writes into holder.
                combine(
                    prootManager.state,
                    prootManager.desktopState,
                    desktopManager.desktops,
                    systemVmManager.vmState,
                    StatusCombiner(5, null, 1) as suspend (Any?, Any?, Any?, Any?) -> Any?,
                ).distinctUntilChanged().collect(StatusCollector(holder, app, 0))
                return Unit
            }
            18 -> EventBus.events.collect(BufferingCollector(subject as List<*>, argument as EventReceiver, 10))
            19 -> (subject as ViewEvents).events.collect(EventCollector(argument as ViewTarget, 8))
            20 -> {
                (subject as Repository).applyChange(argument as Change)
                return Unit
            }
            21 -> {
                // A null message does nothing. Otherwise, after six seconds, both states are
                // cleared. If the job is cancelled during the delay, neither is cleared.
                val message = subject as MutableState<String?>
                if (message.value != null) {
                    delay(6000L)
                    message.value = null
                    (argument as MutableState<Any?>).value = null
                }
                return Unit
            }
            22 -> {
                (subject as Repository).applyUpdate(argument as Update)
                return Unit
            }
            23 -> {
                (subject as Repository).openByName(argument as String)
                return Unit
            }
            // The caller stays suspended while the request task runs on the IO dispatcher, then
            // receives its result.
            24 -> return withContext(
                Dispatchers.IO,
                JsonRequestTask(receiver as JSONObject, argument as JsonRequestHandler, null)
                    as suspend CoroutineScope.() -> Any?,
            )
            25 -> {
                val gate = argument as InlineImageGate
                val pending = gate.pendingRequest
                val request = receiver as InlineImageRequest
                // With allowAll set, the job returns true at once and records no pending request.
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
                // The job stays suspended until ImageDecision resolves the signal, and returns the
                // answer it receives.
                return decision.await()
            }
            26 -> {
                // A missing or blank "label" falls back to "age identity". The reply takes id,
                // label and recipient from the identity that was created.
                val label = (subject as JSONObject).optString("label").takeUnless { it.isBlank() } ?: "age identity"
                val identity = ((argument as ServiceHolder).service as AgeIdentityStore).create(label) as AgeIdentity
                val result = JSONObject()
                result.put("id", identity.id)
                result.put("label", identity.label)
                result.put("recipient", identity.recipient)
                return result
            }
            27 -> return (subject as RequestRouter).processor.process(argument as RoutedRequest)
            28 -> (subject as EventHub).events.collect(EventCollector(argument as AuthenticatorViewModel, 9))
            else -> {
                // Reached by every label not listed above, including any label over 28.
                val viewModel = subject as AuthenticatorViewModel
                val input = argument as AuthenticatorInput
                try {
                    viewModel.repository.insert(
                        AuthenticatorEntity(
                            input.digits,
                            input.period,
                            input.displayName(),
                            input.issuer,
                            input.account,
                            input.secret,
                            input.algorithm.name,
                        ),
                    )
                    viewModel.statusMessage.value = "Authenticator added: " + input.displayName()
                } catch (e: Exception) {
                    // Any exception from the insert sets only the error message; the status
                    // message is left unchanged, and the job still returns Unit.
                    viewModel.errorMessage.value = "Could not save authenticator: " + e.message
                }
                return Unit
            }
        }
    }
}
