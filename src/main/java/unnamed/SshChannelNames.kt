package unnamed

import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The scope a connection's channels run their tasks in. */
open class ConnectionScope(override val coroutineContext: CoroutineContext) : CoroutineScope

/** A channel rule was broken (RFC 4254 section 5). */
class SshChannelException(message: String?, cause: Throwable?) : SshException(message, cause)

/** Where a channel stands (RFC 4254 section 5): opened and not started, open, the peer's EOF received, closed. */
enum class ChannelState { OPENING, OPEN, EOF_RECEIVED, CLOSED }

/** One event of a channel: [action] runs when its [ChannelStateMachine] takes it. */
abstract class ChannelStateEvent(@JvmField val action: suspend () -> Unit)

/** The channel is set up: its writers may start. */
class StartupEvent(action: suspend () -> Unit) : ChannelStateEvent(action)

/** SSH_MSG_CHANNEL_DATA or EXTENDED_DATA has come. */
class DataEvent(action: suspend () -> Unit) : ChannelStateEvent(action)

/** SSH_MSG_CHANNEL_EOF has come. */
class EofEvent(action: suspend () -> Unit) : ChannelStateEvent(action)

/** SSH_MSG_CHANNEL_WINDOW_ADJUST has come. */
class WindowAdjustEvent(action: suspend () -> Unit) : ChannelStateEvent(action)

/** This side gives the peer window back. */
class LocalWindowAdjustEvent(action: suspend () -> Unit) : ChannelStateEvent(action)

/** This side sends a channel request. */
class RequestEvent(action: suspend () -> Unit) : ChannelStateEvent(action)

/** This side sends data. */
class SendEvent(action: suspend () -> Unit) : ChannelStateEvent(action)

/**
 * A channel's states and which events each takes, one event at a time: data only while open
 * and before the peer's EOF, one EOF, window adjustments, requests and sends until CLOSE, and
 * one CLOSE ([CloseEvent] with an action). A taken event's action runs before the next event.
 */
class ChannelStateMachine {
    @Volatile
    var state = ChannelState.OPENING
        private set

    private val mutex = Mutex()

    fun isActive(): Boolean = state != ChannelState.CLOSED

    /** Runs [event]'s action if the current state takes the event; tells whether it did. */
    suspend fun dispatch(event: Any): Boolean = mutex.withLock {
        val current = state
        val next: ChannelState? = when (event) {
            is StartupEvent -> if (current == ChannelState.OPENING) ChannelState.OPEN else null
            is DataEvent -> if (current == ChannelState.OPEN) current else null
            is EofEvent -> if (current == ChannelState.OPEN) ChannelState.EOF_RECEIVED else null
            is WindowAdjustEvent, is LocalWindowAdjustEvent, is RequestEvent, is SendEvent ->
                if (current == ChannelState.OPEN || current == ChannelState.EOF_RECEIVED) current else null
            is CloseEvent -> if (current != ChannelState.CLOSED) ChannelState.CLOSED else null
            else -> null
        }
        if (next == null) return@withLock false
        state = next
        val action = if (event is CloseEvent) event.action else (event as ChannelStateEvent).action
        action?.invoke()
        true
    }
}

/**
 * The write shaping of a channel at [level] ms: a burst of writes goes out on the ticks of that
 * interval ([nextSendTime]) until [deadline], when [pump] ends the burst.
 */
class TrafficShaper(@JvmField val level: Long, @JvmField val clock: () -> Long, @JvmField val random: Random) {
    @Volatile var active = false
    @Volatile var deadline = 0L
    @Volatile var nextSendTime = 0L

    /** Starts a burst at [now]: the next write goes out one [interval] later. */
    fun schedule(now: Long, interval: Long, restart: Boolean) {
        nextSendTime = if (restart) now + interval else maxOf(nextSendTime, now) + interval
    }

    /** A write went out on its tick: the next one waits a tick more. */
    fun advance() {
        nextSendTime += level
    }

    /** Waits out the burst: once [deadline] has passed with no later write, shaping ends. */
    suspend fun pump() {
        while (true) {
            val left = deadline - clock()
            if (left <= 0) {
                active = false
                return
            }
            delay(left)
        }
    }
}

/** The lifecycles of one owner; a lifecycle leaves the group when it finishes. */
class LifecycleGroup {
    val lock = Any()
    var completed = false
    val store = LinkedHashSet<TaskLifecycle>()

    fun removeLifecycle(lifecycle: TaskLifecycle) {
        synchronized(lock) { store.remove(lifecycle) }
    }
}

/** Starts [block] as one of the lifecycle's tasks; null once it is stopping or finished. */
fun TaskLifecycle.launch(block: suspend CoroutineScope.() -> Unit): Job? = launchTask(block)

/** Ties the lifecycle to [job]: when the job ends, the lifecycle stops and [stop] runs. */
fun TaskLifecycle.watch(stop: () -> Unit, job: Job) {
    synchronized(lock) { onStop = stop }
    job.invokeOnCompletion { this.stop() }
    synchronized(lock) { started = true }
    tryFinish()
}

/** Set (under [TaskLifecycle.lock]) when the owner is done: the lifecycle finishes once its tasks have ended. */
var TaskLifecycle.finishing: Boolean
    get() = cancelled
    set(value) {
        cancelled = value
    }

fun TaskLifecycle.finish() = tryFinish()
