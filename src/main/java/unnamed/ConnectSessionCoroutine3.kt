/*
 * Holds four suspendable bodies in one continuation object: starting a Mosh session, starting an
 * Eternal Terminal session, deleting a list of mail messages one at a time, and reading a
 * command's streams to the end. Each body is a state machine driven by hand. On first entry it
 * does its setup, saves its locals into the shared fields, sets resumed and passes itself as the
 * continuation to a suspending call. If that call suspends, the body returns the suspension
 * marker, and invokeSuspend is later entered again with resumed true and the call's result as
 * input. create copies only the constructor values, so invoke always starts a fresh body.
 */
package unnamed

import android.util.Log
import com.jcraft.jsch.ChannelExec
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.MailConnection as Dispatcher
import unnamed.RawSuspendFrame as ContinuationImpl3
import kotlin.coroutines.Continuation

/**
 * Four coroutine bodies sharing one class; [variant] selects the body and
 * the meaning of the shared fields.
 */
class ConnectSessionCoroutine3 : ContinuationImpl3, (Any?, Any?) -> Any? {

    /**
     * Fixed by the constructor used: 0 is Mosh, 1 is Eternal Terminal, 2 is mail deletion and 3 is
     * stream reading; create and invokeSuspend both dispatch on it.
     */
    @JvmField val variant: Byte
    /**
     * Set just before a suspending call; when true, the body skips its setup, restores its locals
     * from the fields and treats input as that call's result.
     */
    @JvmField var resumed: Boolean = false
    /**
     * The view model in variants 0 and 1; in variant 2 it saves the set of deleted ids, and in
     * variant 3 the launched job, across a suspension.
     */
    @JvmField var model: Any? = null
    /**
     * The connection id in variants 0 and 1; while suspended, the current uid in variant 2 and the
     * bytes already read in variant 3.
     */
    @JvmField var result: Serializable? = null
    /**
     * The session name in variants 0 and 1, the name passed to dropMessage in variant 2, and the
     * coroutine scope in variant 3 until it is cleared before suspending.
     */
    @JvmField var sessionName: Any? = null
    /**
     * The address in variants 0 and 1 and the saved failure list in variant 2; in variant 3 a
     * non-null Long makes the body launch a MultiTaskCoroutine with it.
     */
    @JvmField var host: Any? = null
    /**
     * The SSH session in variants 0 and 1, which the failure path disconnects; the uid list in
     * variant 2; the flag shared with the launched tasks in variant 3.
     */
    @JvmField val session: Any?
    @JvmField val profile: Any?
    @JvmField var userName: Any? = null
    /**
     * The connection log in variants 0 and 1, the dispatcher handed to deleteMessage in variant 2,
     * and the stream given to the launched SuspendTask in variant 3.
     */
    @JvmField val config: Any?

    constructor(
        model: ConnectionsViewModel?,
        result: String?,
        sessionName: String?,
        userName: ConnectProfile?,
        session: SshSession?,
        profile: ServerInfo?,
        host: String?,
        config: ConnectionLog?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // The two connection constructors differ only in the type of the fourth parameter
        // (ConnectProfile here, String for Mosh), and that type is what selects the overload.
        variant = 1
        this.model = model
        this.result = result
        this.sessionName = sessionName
        this.userName = userName
        this.session = session
        this.profile = profile
        this.host = host
        this.config = config
    }

    constructor(
        model: ConnectionsViewModel?,
        result: String?,
        sessionName: String?,
        host: String?,
        session: SshSession?,
        profile: ServerInfo?,
        userName: String?,
        config: ConnectionLog?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 0
        this.model = model
        this.result = result
        this.sessionName = sessionName
        this.host = host
        this.session = session
        this.profile = profile
        this.userName = userName
        this.config = config
    }

    /**
     * Leaves model, result and sessionName unset; create puts the scope into sessionName.
     */
    constructor(
        host: Long?,
        userName: InputStream?,
        session: AtomicBoolean?,
        profile: ChannelExec?,
        config: InputStream?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 3
        this.host = host
        this.userName = userName
        this.session = session
        this.profile = profile
        this.config = config
    }

    /**
     * Sets only its four inputs; model, host, userName and result start null and are later used to
     * save the loop state.
     */
    constructor(
        session: List<*>?,
        profile: MailViewModel?,
        config: Dispatcher?,
        sessionName: String?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 2
        this.session = session
        this.profile = profile
        this.config = config
        this.sessionName = sessionName
    }

    /**
     * Builds a new instance of the same variant from the stored inputs, so resumed starts false
     * again. The casts restore the constructor types and throw ClassCastException if a field holds
     * another type. value is used only by variant 3.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> ConnectSessionCoroutine3(
                model as ConnectionsViewModel?,
                result as String?,
                sessionName as String?,
                host as String?,
                session as SshSession?,
                profile as ServerInfo?,
                userName as String?,
                config as ConnectionLog?,
                completion,
            )
            1 -> ConnectSessionCoroutine3(
                model as ConnectionsViewModel?,
                result as String?,
                sessionName as String?,
                userName as ConnectProfile?,
                session as SshSession?,
                profile as ServerInfo?,
                host as String?,
                config as ConnectionLog?,
                completion,
            )
            2 -> ConnectSessionCoroutine3(
                session as List<*>?,
                profile as MailViewModel?,
                config as Dispatcher?,
                sessionName as String?,
                completion,
            )
            else -> {
                val copy = ConnectSessionCoroutine3(
                    host as Long?,
                    userName as InputStream?,
                    session as AtomicBoolean?,
                    profile as ChannelExec?,
                    config as InputStream?,
                    completion,
                )
                // The reading body keeps its coroutine scope in this field.
                copy.sessionName = value
                copy
            }
        }
    }

    /**
     * Makes a new instance bound to completion and runs it with Unit, returning its result or the
     * suspension marker.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope?, completion as Continuation<Any?>?) as ConnectSessionCoroutine3)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        return when (variant.toInt()) {
            0 -> connectMosh(input)
            1 -> connectEternalTerminal(input)
            2 -> deleteMessages(input)
            else -> readStream(input)
        }
    }

    /**
     * Publishes the connection id in connectionState, then awaits startMoshSession. An Exception
     * from that call, thrown directly or delivered on resumption, disconnects the SSH session,
     * marks the session ERROR, posts the message or a fallback text to statusFlow and removes the
     * session; the body still ends with Unit. Any other Throwable propagates after connectionState
     * is cleared.
     */
    private fun connectMosh(input: Any?): Any? {
        val sessionName = sessionName as String?
        val bb = model as ConnectionsViewModel
        val sessionManager = bb.sessionManager
        val connectionState = bb.connectionState
        // Setup runs only on first entry, so the id is published once even across a suspension.
        if (!resumed) {
            ResultChecks.throwIfFailure(input)
            connectionState.setValue(result as String?)
        }
        try {
            try {
                if (resumed) {
                    // On resumption the awaited call's outcome arrives in input; a failure is
                    // rethrown here and reaches the catch below.
                    ResultChecks.throwIfFailure(input)
                } else {
                    val id = result as String?
                    val address = host as String?
                    val sshSession = session as SshSession?
                    val authType = (profile as ServerInfo).authType
                    val user = userName as String?
                    val log = config as ConnectionLog?
                    resumed = true
                    val outcome = ConnectionsViewModel.startMoshSession(
                        bb,
                        sessionName,
                        id,
                        address,
                        sshSession,
                        authType,
                        user,
                        log,
                        null,
                        this,
                        320,
                    )
                    if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                        // Returning here skips both clearings of connectionState, so the id stays
                        // published while the start is suspended.
                        return outcome
                    }
                }
            } catch (e: Exception) {
                (this.session as SshSession).disconnect()
                sessionManager.setState(sessionName, ConnectionState7.ERROR)
                val message = e.message
                val text = message ?: "Mosh connection failed"
                bb.statusFlow.updateState(null, text)
                sessionManager.removeSession(sessionName)
            }
        } catch (e: Throwable) {
            connectionState.setValue(null)
            throw e
        }
        connectionState.setValue(null)
        return Unit
    }

    /**
     * Follows the same flow as connectMosh, but starts an Eternal Terminal session, tracks it in
     * connectionIds with ConnectionState3.ERROR on failure, and passes a ConnectProfile instead of
     * a separate id and user.
     */
    private fun connectEternalTerminal(input: Any?): Any? {
        val sessionName = sessionName as String?
        val bb = model as ConnectionsViewModel
        val k = bb.connectionIds
        val connectionState = bb.connectionState
        if (!resumed) {
            ResultChecks.throwIfFailure(input)
            connectionState.setValue(result as String?)
        }
        try {
            try {
                if (resumed) {
                    ResultChecks.throwIfFailure(input)
                } else {
                    val connectProfile = userName as ConnectProfile?
                    val sshSession = session as SshSession?
                    val authType = (profile as ServerInfo).authType
                    val address = host as String?
                    val log = config as ConnectionLog?
                    resumed = true
                    val outcome = ConnectionsViewModel.startEternalTerminalSession(
                        bb,
                        sessionName,
                        connectProfile,
                        sshSession,
                        authType,
                        address,
                        log,
                        null,
                        this,
                        160,
                    )
                    if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
            } catch (e: Exception) {
                (this.session as SshSession).disconnect()
                k.setState(sessionName, ConnectionState3.ERROR)
                val message = e.message
                val text = message ?: "Eternal Terminal connection failed"
                bb.statusFlow.updateState(null, text)
                k.removeSession(sessionName)
            }
        } catch (e: Throwable) {
            connectionState.setValue(null)
            throw e
        }
        connectionState.setValue(null)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun deleteMessages(input: Any?): Any? {
        val pl = profile as MailViewModel
        var uid: String? = null
        val uids: Iterator<*>
        val failures: MutableList<Any?>
        val deleted: MutableSet<Any?>
        var error: Throwable? = null
        // 0: record a failure, 1: start the next message, 2: the delete call returned
        var step: Int
        if (resumed) {
            // Resumed after deleteMessage: the loop state comes back from the untyped fields; a
            // successful result goes to step 2 and a failure goes to step 0.
            uid = result as String?
            uids = userName as Iterator<*>
            failures = host as MutableList<Any?>
            deleted = model as MutableSet<Any?>
            step = try {
                ResultChecks.throwIfFailure(input)
                2
            } catch (e: Exception) {
                error = e
                0
            }
        } else {
            ResultChecks.throwIfFailure(input)
            // A uid that appears twice in the list is counted only once in the deleted total.
            deleted = LinkedHashSet<Any?>()
            failures = ArrayList<Any?>()
            uids = (session as List<*>).iterator()
            step = 1
        }
        while (true) {
            when (step) {
                0 -> {
                    val e = error!!
                    Log.w("MailViewModel", "delete/move failed for $uid", e)
                    failures.add(e.message ?: e.javaClass.simpleName)
                    step = 1
                }
                1 -> {
                    if (uids.hasNext()) {
                        uid = uids.next() as String?
                        step = try {
                            val dispatcher = config as Dispatcher?
                            this.model = deleted
                            this.host = failures
                            this.userName = uids
                            this.result = uid
                            this.resumed = true
                            // When deleteMessage finishes without suspending, step 2 runs on the
                            // next pass without leaving the method.
                            if (pl.deleteMessage(dispatcher, uid, this) === CoroutineState.COROUTINE_SUSPENDED) {
                                return CoroutineState.COROUTINE_SUSPENDED
                            }
                            2
                        } catch (e: Exception) {
                            error = e
                            0
                        }
                    } else {
                        // Publishes the outcome with a compare-and-set retry; the kept messages
                        // and the status are recomputed from the latest state on each attempt, so
                        // a concurrent update is not overwritten.
                        val flow = pl.uiStateFlow
                        do {
                            val current = flow.getValue()
                            val value = current as UiState
                            val remaining = ArrayList<Any?>()
                            for (item in value.messages) {
                                if (!deleted.contains((item as MailMessage).id)) {
                                    remaining.add(item)
                                }
                            }
                            val status =
                                if (failures.isEmpty()) {
                                    "Deleted " + deleted.size
                                } else {
                                    "Deleted " + deleted.size + ", failed " + failures.size + ": " +
                                        failures.joinToString()
                                }
                        } while (!flow.compareAndSet(
                                current,
                                UiState.copy(
                                    value, null, null, false, null, null, remaining, null, false, false, null,
                                    0, null, NoSelection.INSTANCE, status, false, 20447,
                                ),
                            )
                        )
                        return Unit
                    }
                }
                else -> {
                    // Reached after deleteMessage succeeds; a uid counts as deleted only if
                    // dropMessage also returns normally.
                    step = try {
                        pl.dropMessage(sessionName as String?, uid)
                        deleted.add(uid)
                        1
                    } catch (e: Exception) {
                        error = e
                        0
                    }
                }
            }
        }
    }

    /**
     * Reads userName's stream to the end on the calling thread while a SuspendTask launched in
     * scope handles config's stream. It then awaits that task and returns ExecOutput of the bytes
     * and the task's result. When host holds a Long, a MultiTaskCoroutine is also launched with
     * it, the flag and the channel, and that job is cancelled when the body finishes or throws.
     */
    private fun readStream(input: Any?): Any? {
        val ab = session as AtomicBoolean
        val scope = sessionName as CoroutineScope?
        val job: Job?
        val data: ByteArray
        val output: Any?
        if (resumed) {
            // Resumed from await: data and job come from the saved fields, and input is the
            // reader's result.
            data = result as ByteArray
            job = model as Job?
            try {
                ResultChecks.throwIfFailure(input)
                output = input
            } catch (e: Throwable) {
                job?.cancel(null)
                throw e
            }
        } else {
            ResultChecks.throwIfFailure(input)
            val exec = host as Long?
            job = if (exec != null) {
                val channel = profile as ChannelExec?
                val timeout = exec.toLong()
                CoroutineLauncher.launch(scope, null, MultiTaskCoroutine(timeout, ab, channel, null, 3), 3)
            } else {
                // Without a Long no extra job exists, so the later cancel calls do nothing.
                null
            }
            try {
                // This task is started before the blocking read below and awaited only after it.
                val reader =
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        SuspendTask(config as InputStream?, ab, null, 5),
                        3,
                    )
                data =
                    try {
                        StreamUtils.readFully(userName as InputStream)
                    } catch (e: IOException) {
                        // A read error after cancellation just means the stream was closed.
                        if (!ab.get()) {
                            throw e
                        }
                        ByteArray(0)
                    }
                // The scope field is cleared once both launches are done; model and result now
                // keep job and data for the resumption.
                this.sessionName = null
                this.model = job
                this.result = data
                this.resumed = true
                output = reader.await(this)
                if (output === CoroutineState.COROUTINE_SUSPENDED) {
                    return output
                }
            } catch (e: Throwable) {
                job?.cancel(null)
                throw e
            }
        }
        val pair = ExecOutput(data, output)
        job?.cancel(null)
        return pair
    }
}
