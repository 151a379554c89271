/*
 * Runs a channel in one of three roles, picked by the constructor: a serial executor, a PTY
 * opener, or a message channel with an open/close state. As an executor, callers put calls into a
 * bounded queue that one launched coroutine drains in order, and each caller waits for its own
 * result. A channel sends each message to its frame sink under a mutex, either in the caller's
 * coroutine or through an executor that it was given. The PTY role binds the Shizuku service,
 * builds the command and environment, and opens a session.
 */
package unnamed

import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import sh.haven.core.local.IShizukuPtyService
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import unnamed.ChannelFrameSink as FrameSink
import unnamed.ChannelPayload as Payload
import unnamed.ProcessState as DeliveryResult

/**
 * Serves three roles, chosen by the constructor: a serialized call executor,
 * an opener of PTY sessions through the Shizuku service, and a message channel
 * with an open/close state. Each constructor gives the fields its own meaning.
 */
internal class ShizukuPtyChannel {
    /**
     * Holds the call queue for an executor, the session name for a PTY opener, and the optional
     * executor for a channel.
     */
    private val endpoint: Any?

    @Volatile
    private var current: Any? = null
    private val delegate: Any?
    private val guard: Any?
    private val sink: Any?

    constructor(scope: CoroutineScope, context: CoroutineContext) {
        endpoint = Channel<QueuedCall>(64)
        delegate = ArrayDeque<QueuedCall>()
        guard = Semaphore(8)
        // The ExecutorMarker in this coroutine's context lets execute notice calls made from
        // inside the loop.
        sink = scope.launch(context + ExecutorMarker(this)) {
            // runs queued calls one after another
            @Suppress("UNCHECKED_CAST")
            for (call in endpoint as Channel<QueuedCall>) call.execute()
        }
    }

    constructor(launcher: ShizukuShellLauncher, command: List<String>, sessionId: String) {
        delegate = launcher
        guard = command
        sink = sessionId
        // The session name is made once per instance and passed to every openPty call.
        endpoint = newSessionName()
    }

    constructor(state: ShizukuState, executor: ShizukuPtyChannel?, onClose: () -> Unit) {
        endpoint = executor
        delegate = onClose
        // This check runs after endpoint and delegate are set; any other state throws
        // IllegalArgumentException.
        require(state == ShizukuState.OPENING || state == ShizukuState.OPEN) {
            "A channel must be created while opening or already open"
        }
        guard = Mutex()
        current = state
        // The block given to frameSink writes this constructor's state back into current.
        sink = frameSink { current = state }
    }

    fun scheduleState(scheduler: Handler, state: ShizukuState) {
        scheduler.post { current = state }
    }

    /**
     * A null state is not in the list, so it counts as active; only CLOSE_SENT and CLOSED make
     * this false.
     */
    val isActive: Boolean
        get() = (current as ShizukuState?) !in listOf(
            ShizukuState.CLOSE_SENT, ShizukuState.CLOSED
        )

    /**
     * Opens a PTY session through the Shizuku service.
     *
     * @throws RemoteException if the Shizuku service reports an error
     */
    @Throws(RemoteException::class)
    fun openPty(rows: Int, cols: Int): ParcelFileDescriptor {
        // runBlocking blocks the calling thread until bindService returns on the IO dispatcher.
        val service: IShizukuPtyService = runBlocking(Dispatchers.IO) {
            (delegate as ShizukuShellLauncher).bindService()
        }
        this.current = service
        val launcher = delegate as ShizukuShellLauncher
        val (command, args) = launcher.buildCommand(guard as List<String>)
        val environmentVariables = (delegate as ShizukuShellLauncher).buildEnvironment(sink as String)
        return service.openPtySession(
            endpoint as String, command, args,
            environmentVariables, rows, cols
        )
    }

    /**
     * Sends [message]; returns true if it was processed.
     */
    suspend fun send(message: ChannelMessage): Boolean {
        val executor = endpoint as ShizukuPtyChannel?
        if (executor == null) {
            // With no executor, delivery runs in the caller's coroutine and is serialized only by
            // the channel's mutex.
            return coroutineScope { deliverLocked(this@ShizukuPtyChannel, message) }
        }
        // An exclusive call on the executor; onCancel runs the onClose lambda given at
        // construction.
        return executor.execute(
            onCancel = {
                @Suppress("UNCHECKED_CAST")
                (delegate as () -> Unit)()
            }
        ) {
            deliverLocked(this, message)
        }
    }

    suspend fun sendPayload(flagged: Boolean, payload: Payload): Boolean {
        return send(if (flagged) FlaggedMessage(payload) else PlainMessage(payload))
    }

    /**
     * Runs [block] on this executor. Calls made from inside the executor run in place.
     */
    suspend fun <T> execute(
        exclusive: Boolean = true,
        onCancel: () -> Unit = {},
        block: suspend () -> T,
    ): T {
        (current as Throwable?)?.let { throw it }
        val context = coroutineContext
        // A block run from inside this executor's own loop runs at once, because queueing it would
        // make the loop wait on itself.
        if (context[ExecutorMarker.Key]?.owner === this) {
            return block()
        }
        if (!exclusive) {
            return enqueue(context, onCancel, block, this, exclusive)
        }
        // At most 8 exclusive callers hold a permit while their call is queued and awaited; the
        // ninth suspends here.
        return (guard as Semaphore).withPermit {
            enqueue(context, onCancel, block, this, exclusive)
        }
    }

    companion object {
        @JvmStatic
        suspend fun deliverLocked(channel: ShizukuPtyChannel, message: ChannelMessage): Boolean {
            // Returns true only when the sink reports PROCESSED; any other result gives false.
            return (channel.guard as Mutex).withLock {
                (channel.sink as FrameSink).deliver(message) == DeliveryResult.PROCESSED
            }
        }

        @JvmStatic
        suspend fun <T> enqueue(
            context: CoroutineContext,
            onCancel: () -> Unit,
            block: suspend () -> T,
            executor: ShizukuPtyChannel,
            exclusive: Boolean,
        ): T {
            val call = QueuedCall(context[kotlinx.coroutines.Job], onCancel, block)
            // send suspends while all 64 slots of the queue are full.
            @Suppress("UNCHECKED_CAST")
            (executor.endpoint as SendChannel<QueuedCall>).send(call)
            // Suspends until the loop has run the call, then splits out its value and the effects
            // it gathered.
            val (result, effects) = call.result.await()
            val outer = context[PendingEffects.Key]
            // Nested calls pass their effects outward, so only the outermost exclusive call
            // flushes them, once.
            if (outer != null) {
                // hand the effects to the enclosing call
                for (effect in effects.effects) {
                    outer.effects.add(effect)
                }
            } else if (exclusive) {
                effects.flush()
            }
            // The cast is unchecked, so a wrong T fails where the caller uses the value.
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
