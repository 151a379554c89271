/*
 * Runs six suspend bodies through one state machine, chosen by variant. Variant 0 runs a given
 * function while holding a source's lock under a registered owner; 1 creates or updates a SyncJob;
 * 2 sends a command on a session and waits for its two readers; 3 and 4 load items and pass them
 * to a presenter; any other value adds, updates or deletes a toolbar snippet. invoke makes a fresh
 * instance through create and runs it from label 0. Before each call that may suspend, a body
 * parks its locals in the shared fields and sets label. inputE and inputF are fixed at
 * construction; the other fields are spill slots whose use depends on variant and label.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.SuspendLambdaFrame as SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * State machine shared by several suspend lambdas: [variant] selects the body,
 * [label] the point to resume at, and the remaining fields hold the inputs and
 * the locals kept across suspensions.
 */
class ToolCallCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Chosen once by a constructor and copied by create. Values 0 to 4 each have a body, and any
     * other value runs the snippet body.
     */
    val variant: Byte
    /**
     * Resume point within the body. It starts at 0 and is set before every call that may suspend,
     * so re-entry lands in the branch expecting that call's result. Any value a body has no branch
     * for ends in an illegal-state error.
     */
    var label: Byte = 0
    /**
     * inputA to inputD and the saved fields hold locals across suspensions. Their meaning changes
     * with variant and label, and they are set to null once no later step needs them.
     */
    var inputA: Any? = null
    var inputB: Any? = null
    var inputC: Any? = null
    var inputD: Any? = null
    /**
     * inputE and inputF are assigned only in constructors. They hold the JSON arguments and tool
     * object, the timeout and cancellation flag, the holder and body of variant 0, or the two
     * references of variants 3 and 4.
     */
    val inputE: Any?
    val inputF: Any?
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null

    /**
     * Builds variants 3 and 4. As create's casts show, argument is a ValueRef holding the
     * presenter for 3 and the presenter itself for 4.
     */
    constructor(
        argument: Any?,
        context: DisplayContext,
        owner: DisplayOwner,
        viewModel: TerminalViewModel,
        stateRef: StateRef,
        valueRef: ValueRef,
        completion: Continuation<Any?>?,
        variantId: Byte,
    ) : super(2, completion) {
        this.variant = variantId
        this.inputA = argument
        this.inputB = context
        this.inputC = owner
        this.inputD = viewModel
        this.inputE = stateRef
        this.inputF = valueRef
    }

    /**
     * Builds variant 0 only. The scope arrives later through create, which stores it in inputA.
     */
    constructor(
        holder: ViewHolder,
        source: FlowSource,
        body: Function2<Any?, Continuation<Any?>, Any?>,
        argument: Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.variant = 0
        this.inputE = holder
        this.inputD = source
        this.inputF = body
        this.inputB = argument
    }

    /**
     * Builds the sync-job body when variantId is 1 and the snippet body for other values.
     */
    constructor(obj: JSONObject, tool: RecordingManager, completion: Continuation<Any?>?, variantId: Byte) : super(2, completion) {
        this.variant = variantId
        this.inputE = obj
        this.inputF = tool
    }

    /**
     * Always variant 2; create stores the scope in savedSecond.
     */
    constructor(session: SemanticsModifier, command: String, timeoutMillis: Long?, cancelled: AtomicBoolean, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 2
        this.inputC = session
        this.inputD = command
        this.inputE = timeoutMillis
        this.inputF = cancelled
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val coroutine = ToolCallCoroutine(
                    inputE as ViewHolder,
                    inputD as FlowSource,
                    inputF as Function2<Any?, Continuation<Any?>, Any?>,
                    inputB,
                    completion,
                )
                // For variant 0, value is the invoke scope. It stays in inputA until label 0
                // replaces it with the lock owner.
                coroutine.inputA = value
                return coroutine
            }
            1 -> return ToolCallCoroutine(inputE as JSONObject, inputF as ToolProvider, completion, 1.toByte())
            2 -> {
                val coroutine = ToolCallCoroutine(
                    inputC as SemanticsModifier,
                    inputD as String,
                    inputE as Long?,
                    inputF as AtomicBoolean,
                    completion,
                )
                // The command body reads this scope at state 0 to start its readers and timeout
                // job.
                coroutine.savedSecond = value
                return coroutine
            }
            // Variants 3 and 4 are rebuilt with identical slots; only the variant byte and the
            // type expected in inputA differ.
            3 -> return ToolCallCoroutine(
                inputA as ValueRef,
                inputB as DisplayContext,
                inputC as DisplayOwner,
                inputD as TerminalViewModel,
                inputE as StateRef,
                inputF as ValueRef,
                completion,
                3.toByte(),
            )
            4 -> return ToolCallCoroutine(
                inputA as Presenter,
                inputB as DisplayContext,
                inputC as DisplayOwner,
                inputD as TerminalViewModel,
                inputE as StateRef,
                inputF as ValueRef,
                completion,
                4.toByte(),
            )
            else -> return ToolCallCoroutine(inputE as JSONObject, inputF as ViewHolder7, completion, 5.toByte())
        }
    }

    /**
     * Dispatch depends only on variant; each body branches on label itself.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when(variant.toInt()) {
            0 -> runVariantZero(result)
            1 -> runVariantOne(result)
            2 -> runVariantTwo(result)
            3 -> runVariantThree(result)
            4 -> runVariantFour(result)
            else -> runVariantFive(result)
        }
    }

    // Runs the body while holding the source's lock, registered under a new owner.
    @Suppress("UNCHECKED_CAST")
    private fun runVariantZero(result: Any?): Any? {
        // Label 0 registers an owner and waits for the lock, label 1 resumes once the lock is
        // held, and label 2 resumes with the body's value. In every finishing path, the owner is
        // cleared and the lock released before the value is returned or the error leaves.
        val suspended = COROUTINE_SUSPENDED
        var source = inputD as FlowSource
        val owner: LockOwner
        val lock: AsyncLock
        val value: Any?
        if (label.toInt() == 2) {
            source = savedFirst as FlowSource
            lock = savedThird as AsyncLock
            owner = inputA as LockOwner
            try {
                ResultUtils.throwOnFailure(result)
            } catch (t: Throwable) {
                releaseAfterFailure(source, owner, lock, t)
            }
            value = result
        } else {
            val body: Function2<Any?, Continuation<Any?>, Any?>
            val argument: Any?
            when (label.toInt()) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    val scope = inputA as CoroutineScope
                    val holder = inputE as ViewHolder
                    // The scope must carry a job, and the !! throws if its context has none. The
                    // owner pairs the holder with that job.
                    val job = scope.coroutineContext.get(JobKey.key)!! as JobHandle
                    owner = LockOwner(holder, job)
                    // The owner is registered on the source before waiting for the lock, so it is
                    // already current while this call waits.
                    source.claim(owner)
                    val mutex = source.lock
                    body = inputF as Function2<Any?, Continuation<Any?>, Any?>
                    argument = inputB
                    // inputA switches from the scope to the owner. The body, its argument, the
                    // lock and the source are parked because lock may suspend.
                    inputA = owner
                    savedThird = mutex
                    savedFirst = body
                    savedSecond = argument
                    inputC = source
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                // Resume after the lock was granted: reloads the parked values.
                1 -> {
                    source = inputC as FlowSource
                    argument = savedSecond
                    body = savedFirst as Function2<Any?, Continuation<Any?>, Any?>
                    lock = savedThird as AsyncLock
                    owner = inputA as LockOwner
                    ResultUtils.throwOnFailure(result)
                }
                else -> {
                    Preconditions.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Before the body runs, only the owner, lock and source stay parked. A body that
            // throws goes through releaseAfterFailure; a body that suspends resumes at label 2.
            value = try {
                inputA = owner
                savedThird = lock
                savedFirst = source
                savedSecond = null
                inputC = null
                label = 2
                body.invoke(argument, this)
            } catch (t: Throwable) {
                releaseAfterFailure(source, owner, lock, t)
            }
            if (value === suspended) {
                return suspended
            }
        }
        // Clears the owner only if it is still this call's owner. The loop retries a failed
        // compareAndSet while the slot still holds this owner and stops once the slot is cleared
        // or holds another owner.
        try {
            val current = source.currentOwner
            while (!current.compareAndSet(owner, null) && current.get() === owner) {
            }
        } catch (t: Throwable) {
            // If clearing throws, the lock is still released before that error propagates.
            lock.unlock(null)
            throw t
        }
        lock.unlock(null)
        return value
    }

    // Clears the owner if it is still current, unlocks and rethrows.
    private fun releaseAfterFailure(source: FlowSource, owner: LockOwner, lock: AsyncLock, error: Throwable): Nothing {
        // Throwing error inside the try sends both cases through the catch, so the lock is
        // unlocked exactly once. The original error is rethrown when clearing succeeds, and
        // clearing's own error when it fails.
        try {
            val current = source.currentOwner
            while (!current.compareAndSet(owner, null) && current.get() === owner) {
            }
            throw error
        } catch (t: Throwable) {
            lock.unlock(null)
            throw t
        }
    }

    /**
     * Validates the required arguments, looks up the stored job when an id is given, then builds
     * and saves a SyncJob and returns toResult of it. Label 1 follows the lookup and label 2
     * follows the save.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runVariantOne(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val repository = (inputF as ToolProvider).repository as SyncJobRepository
        val obj = inputE as JSONObject
        val name: String
        val srcFs: String
        val dstFs: String
        val mode: String
        val include: List<String>
        val exclude: List<String>
        val existing: SyncJob?
        when (label.toInt()) {
            0 -> {
                // Rethrows a failed incoming result; a fresh start passes Unit.
                ResultUtils.throwOnFailure(result)
                // A missing key reads as an empty string, so it fails the same blank check. All
                // four required fields use the same error code with their own message.
                name = obj.optString("name")
                if (name.isBlank()) {
                    JsonRpcErrors.fail(-32602, "Missing required argument: name")
                    return null
                }
                srcFs = obj.optString("srcFs")
                if (srcFs.isBlank()) {
                    JsonRpcErrors.fail(-32602, "Missing required argument: srcFs")
                    return null
                }
                dstFs = obj.optString("dstFs")
                if (dstFs.isBlank()) {
                    JsonRpcErrors.fail(-32602, "Missing required argument: dstFs")
                    return null
                }
                val modeRaw = obj.optString("mode")
                if (modeRaw.isBlank()) {
                    JsonRpcErrors.fail(-32602, "Missing required argument: mode")
                    return null
                }
                // Case is ignored, and mirror maps to SYNC like sync does: "MOVE" gives "MOVE",
                // while "backup" fails and the message quotes it as sent.
                val modeLower = modeRaw.lowercase()
                mode = when (modeLower) {
                    "copy" -> "COPY"
                    "sync" -> "SYNC"
                    "move" -> "MOVE"
                    "mirror" -> "SYNC"
                    else -> {
                        JsonRpcErrors.fail(-32602, "Unknown mode: " + modeRaw + " (expected copy/sync/move)")
                        return null
                    }
                }
                // Absent arrays give empty lists, and blank entries are skipped.
                include = collectPatterns(obj.optJSONArray("includePatterns"))
                exclude = collectPatterns(obj.optJSONArray("excludePatterns"))
                // A key that is present but JSON null or blank counts as no id, so no lookup
                // happens.
                val id = if (obj.has("id") && !obj.isNull("id")) obj.optString("id").takeIf { !it.isBlank() } else null
                if (id != null) {
                    // The six validated values are parked before the lookup, which may suspend;
                    // branch 1 reads them back.
                    savedThird = name
                    inputA = srcFs
                    inputB = dstFs
                    inputC = mode
                    savedFirst = include
                    savedSecond = exclude
                    label = 1
                    val database = repository.dao.database
                    // A result delivered without suspending is used here, otherwise it arrives in
                    // label 1. A null result means the job is built as new.
                    val found = DatabaseCalls.execute(this, QueryLambda(id, 17.toByte()), database, true, false)
                    if (found === suspended) {
                        return suspended
                    }
                    existing = found as SyncJob?
                } else {
                    existing = null
                }
            }
            // Resume after the lookup: parked arguments come back and the looked-up job arrives in
            // result.
            1 -> {
                exclude = savedSecond as List<String>
                include = savedFirst as List<String>
                mode = inputC as String
                dstFs = inputB as String
                srcFs = inputA as String
                name = savedThird as String
                ResultUtils.throwOnFailure(result)
                existing = result as SyncJob?
            }
            // Resume after the save; the saved job waits in inputD.
            2 -> {
                val job = inputD as SyncJob
                ResultUtils.throwOnFailure(result)
                return ToolProvider.toResult(job)
            }
            else -> {
                Preconditions.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only a found job's id is reused, so an unknown id leads to a freshly generated one.
        val jobId = existing?.id ?: IdGenerator.generate()
        // The name is trimmed. The optional strings are kept as given unless blank, in which case
        // they become null.
        val trimmedName = name.trim()
        // Each pattern list becomes one newline-separated string; no patterns give an empty
        // string.
        val includeText = include.joinToString("\n")
        val excludeText = exclude.joinToString("\n")
        val minSizeRaw = obj.optString("minSize")
        val minSize = if (minSizeRaw.isBlank()) null else minSizeRaw
        val maxSizeRaw = obj.optString("maxSize")
        val maxSize = if (maxSizeRaw.isBlank()) null else maxSizeRaw
        val bandwidthRaw = obj.optString("bandwidthLimit")
        val bandwidthLimit = if (bandwidthRaw.isBlank()) null else bandwidthRaw
        // Updating keeps the stored creation and last-run times. A new job gets the current time
        // and a null last run.
        val createdAt = if (existing != null) existing.createdAt else System.currentTimeMillis()
        val lastRunAt = if (existing != null) existing.lastRunAt else null
        val job = SyncJob(jobId, trimmedName, srcFs, dstFs, mode, includeText, excludeText, minSize, maxSize, bandwidthLimit, createdAt, lastRunAt)
        // Only the job stays parked for label 2; the argument slots are released.
        savedThird = null
        inputA = null
        inputB = null
        inputC = null
        savedFirst = null
        savedSecond = null
        inputD = job
        label = 2
        // A suspended save finishes in label 2 with the same response that is returned here.
        if (repository.save(job, this) === suspended) {
            return suspended
        }
        return ToolProvider.toResult(job)
    }

    // Runs a command on the session and waits for both of its streams; the optional timeout job is cancelled on exit.
    private fun runVariantTwo(result: Any?): Any? {
        // State 0 starts two readers and sends the exec request, state 1 gets the request's
        // answer, state 2 the exit-status value and state 3 the stdout value. The result is
        // Pair(exit status, stdout).
        val suspended = COROUTINE_SUSPENDED
        val command = inputD as String
        val session = inputC as SemanticsModifier
        val state = label.toInt()
        // timeout is null unless a timeout was given. Each failure path cancels a started timeout
        // job through cancelAndRethrow.
        var timeout: Deferred<Any?>? = null
        var first: Any? = null
        var second: Any? = null
        // Resume from the stdout wait; the exit-status value and the timeout job come from
        // savedFirst and inputB.
        if (state == 3) {
            first = savedFirst
            timeout = inputB as Deferred<Any?>?
            try {
                ResultUtils.throwOnFailure(result)
            } catch (t: Throwable) {
                cancelAndRethrow(timeout, t)
            }
            second = result
        } else {
            val stdout: Deferred<Any?>
            // Resume from the exit-status wait; the stdout reader is still parked in inputA.
            if (state == 2) {
                timeout = inputB as Deferred<Any?>?
                stdout = inputA as Deferred<Any?>
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (t: Throwable) {
                    cancelAndRethrow(timeout, t)
                }
                first = result
            } else {
                val scope: CoroutineScope
                val exitStatus: Deferred<Any?>
                val accepted: Any?
                when (state) {
                    // Fresh start with the scope from savedSecond. Both readers are launched in it
                    // with async before the exec request goes out.
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        scope = savedSecond as CoroutineScope
                        exitStatus = Coroutines.async(scope, null, StreamLambda(session, null, 1.toByte()), 3)
                        stdout = Coroutines.async(scope, null, StreamLambda(session, null, 0.toByte()), 3)
                        // The scope and both readers are parked because execute may suspend.
                        savedSecond = scope
                        savedThird = exitStatus
                        inputA = stdout
                        label = 1
                        val sshSession = session as SshSession
                        // The Boolean answer says whether the server accepted the exec request.
                        accepted = sshSession.execute(ExecLambda(sshSession, command, null, 7.toByte()), this)
                        if (accepted === suspended) {
                            return suspended
                        }
                    }
                    // Resume after the request: the scope and readers are reloaded and the answer
                    // arrives in result.
                    1 -> {
                        scope = savedSecond as CoroutineScope
                        stdout = inputA as Deferred<Any?>
                        exitStatus = savedThird as Deferred<Any?>
                        ResultUtils.throwOnFailure(result)
                        accepted = result
                    }
                    else -> {
                        Preconditions.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A rejected request raises an error quoting at most the first 64 characters of
                // the command. No timeout job has been started yet at this point.
                if (!(accepted as Boolean)) {
                    ExceptionUtils.raise("sshlib: server rejected exec request: " + command.take(64), null)
                    return null
                }
                // A timeout starts a third async job in the same scope, taking the duration, the
                // cancellation flag and the session; without a timeout, no such job exists.
                val timeoutMillis = inputE as Long?
                if (timeoutMillis != null) {
                    val cancelled = inputF as AtomicBoolean
                    val longValue = timeoutMillis.toLong()
                    timeout = Coroutines.async(scope, null, TimeoutLambda(longValue, cancelled, session, null, 4.toByte()), 3)
                }
                // Before the exit-status wait, only the stdout reader and the timeout job stay
                // parked.
                try {
                    savedSecond = null
                    savedThird = null
                    inputA = stdout
                    inputB = timeout
                    label = 2
                    first = exitStatus.await(this)
                    if (first === suspended) {
                        return suspended
                    }
                } catch (t: Throwable) {
                    cancelAndRethrow(timeout, t)
                }
            }
            // The exit-status value moves to savedFirst and inputA is cleared, so only that value
            // and the timeout job are kept while stdout is awaited.
            try {
                savedSecond = null
                savedThird = null
                inputA = null
                inputB = timeout
                savedFirst = first
                label = 3
                second = stdout.await(this)
                if (second === suspended) {
                    return suspended
                }
            } catch (t: Throwable) {
                cancelAndRethrow(timeout, t)
            }
        }
        // The pair holds exit status first and stdout second.
        val output = try {
            Pair(first, second)
        } catch (t: Throwable) {
            cancelAndRethrow(timeout, t)
        }
        // A started timeout job is cancelled on success as well, since both waits are done.
        if (timeout != null) {
            (timeout as JobImpl).cancel(null)
        }
        return output
    }

    /**
     * Cancels the timeout job if present and rethrows. Returning Nothing lets it stand in
     * expression position, as in the Pair try.
     */
    private fun cancelAndRethrow(timeout: Deferred<Any?>?, error: Throwable): Nothing {
        if (timeout != null) {
            (timeout as JobImpl).cancel(null)
        }
        throw error
    }

    @Suppress("UNCHECKED_CAST")
    private fun runVariantThree(result: Any?): Any? {
        // Loads items from the view model's item source (label 1), then hands them with a new
        // ItemActionLambda to Presenter.show (label 2). Label 2 returns show's result unchanged.
        // The presenter is the current value of the ValueRef in inputA.
        val suspended = COROUTINE_SUSPENDED
        val viewModel = inputD as TerminalViewModel
        val presenter: Presenter
        val context: DisplayContext
        val owner: DisplayOwner
        val loaded: Any?
        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The presenter is read from the reference once, at the start, and then parked.
                presenter = (inputA as ValueRef).value as Presenter
                context = inputB as DisplayContext
                owner = inputC as DisplayOwner
                val source = viewModel.itemSource
                // Presenter, context and owner are parked because loadItems may suspend.
                savedThird = presenter
                savedFirst = context
                savedSecond = owner
                label = 1
                loaded = source.loadItems(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                owner = savedSecond as DisplayOwner
                context = savedFirst as DisplayContext
                presenter = savedThird as Presenter
                ResultUtils.throwOnFailure(result)
                loaded = result
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                return result
            }
            else -> {
                Preconditions.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The loaded value must be a List. The action is built from the view model and both
        // references kept in inputE and inputF.
        val items = loaded as List<*>
        val stateRef = inputE as StateRef
        val valueRef = inputF as ValueRef
        val action = ItemActionLambda(viewModel, stateRef, valueRef, null, 0.toByte())
        // Slots are cleared before show because label 2 needs only the result. show's return
        // value, including the suspension marker, is returned unchanged.
        savedThird = null
        savedFirst = null
        savedSecond = null
        label = 2
        return Presenter.show(presenter, context, owner, null, null, false, null, items, action, this, 122)
    }

    @Suppress("UNCHECKED_CAST")
    private fun runVariantFour(result: Any?): Any? {
        // Runs the same steps as variant 3, but takes the presenter straight from inputA and
        // passes a different byte to ItemActionLambda.
        val suspended = COROUTINE_SUSPENDED
        val viewModel = inputD as TerminalViewModel
        val presenter: Presenter
        val context: DisplayContext
        val owner: DisplayOwner
        val loaded: Any?
        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                presenter = inputA as Presenter
                context = inputB as DisplayContext
                owner = inputC as DisplayOwner
                val source = viewModel.itemSource
                savedThird = presenter
                savedFirst = context
                savedSecond = owner
                label = 1
                loaded = source.loadItems(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                owner = savedSecond as DisplayOwner
                context = savedFirst as DisplayContext
                presenter = savedThird as Presenter
                ResultUtils.throwOnFailure(result)
                loaded = result
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                return result
            }
            else -> {
                Preconditions.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val items = loaded as List<*>
        val stateRef = inputE as StateRef
        val valueRef = inputF as ValueRef
        val action = ItemActionLambda(viewModel, stateRef, valueRef, null, 1.toByte())
        savedThird = null
        savedFirst = null
        savedSecond = null
        label = 2
        return Presenter.show(presenter, context, owner, null, null, false, null, items, action, this, 122)
    }

    @Suppress("UNCHECKED_CAST")
    private fun runVariantFive(result: Any?): Any? {
        // Checks the label, reads the first layout value (label 1) and library value (label 2),
        // then writes the layout and then the library: labels 3 and 4 on delete, 5 and 6 on
        // upsert. Each branch calls the helper the fresh path would call next.
        val suspended = COROUTINE_SUSPENDED
        val obj = inputE as JSONObject
        val database = (inputF as ViewHolder7).database as DatabaseHolder
        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Trimming first means surrounding spaces do not create a separate snippet, and a
                // label of only spaces is rejected.
                val snippetLabel = obj.optString("label").trim()
                if (snippetLabel.isEmpty()) {
                    Preconditions.throwIllegalArgumentMessage("label required")
                    return null
                }
                // The label is parked before the layout read, which may suspend; branch 1
                // continues through loadSnippetLibrary.
                val flow = database.snippetLayoutFlow
                savedThird = snippetLabel
                label = 1
                val layout = FlowUtils.first(flow, this)
                if (layout === suspended) {
                    return suspended
                }
                return loadSnippetLibrary(obj, database, snippetLabel, layout)
            }
            1 -> {
                val snippetLabel = savedThird as String
                ResultUtils.throwOnFailure(result)
                return loadSnippetLibrary(obj, database, snippetLabel, result)
            }
            // The library arrives in result and the layout waits in savedSecond.
            2 -> {
                val layout = savedSecond as SnippetLayout
                val snippetLabel = savedThird as String
                ResultUtils.throwOnFailure(result)
                return applySnippetChange(obj, database, snippetLabel, layout, result)
            }
            // Delete path after the layout write; the new library and layout come from savedFirst
            // and inputB.
            3 -> {
                val library = savedFirst as List<Snippet>
                val layout = inputB as SnippetLayout
                val snippetLabel = savedThird as String
                ResultUtils.throwOnFailure(result)
                return saveLibraryAfterDelete(database, snippetLabel, layout, library)
            }
            4 -> {
                val library = savedFirst as List<Snippet>
                val layout = inputB as SnippetLayout
                val snippetLabel = savedThird as String
                ResultUtils.throwOnFailure(result)
                return deletedResponse(snippetLabel, layout, library)
            }
            // Upsert path after the layout write: library in inputD, layout in inputC, new snippet
            // in savedFirst, prior snippet in inputA.
            5 -> {
                val library = inputD as List<Snippet>
                val layout = inputC as SnippetLayout
                val snippet = savedFirst as Snippet
                val existing = inputA as Snippet?
                val snippetLabel = savedThird as String
                ResultUtils.throwOnFailure(result)
                return saveLibraryAfterUpsert(database, snippetLabel, existing, snippet, layout, library)
            }
            6 -> {
                val library = inputD as List<Snippet>
                val layout = inputC as SnippetLayout
                val snippet = savedFirst as Snippet
                val existing = inputA as Snippet?
                val snippetLabel = savedThird as String
                ResultUtils.throwOnFailure(result)
                return upsertResponse(snippetLabel, existing, snippet, layout, library)
            }
            else -> {
                Preconditions.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * Parks the label and layout and reads the first library value. Branch 2 resumes straight into
     * applySnippetChange.
     */
    private fun loadSnippetLibrary(obj: JSONObject, database: DatabaseHolder, snippetLabel: String, loadedLayout: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val layout = loadedLayout as SnippetLayout
        val flow = database.snippetLibraryFlow
        savedThird = snippetLabel
        savedSecond = layout
        label = 2
        val library = FlowUtils.first(flow, this)
        if (library === suspended) {
            return suspended
        }
        return applySnippetChange(obj, database, snippetLabel, layout, library)
    }

    // Adds, updates or deletes the snippet with the given label in the layout rows and the library.
    @Suppress("UNCHECKED_CAST")
    private fun applySnippetChange(obj: JSONObject, database: DatabaseHolder, snippetLabel: String, layout: SnippetLayout, loadedLibrary: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // known holds library snippets followed by row snippets, with equal duplicates dropped in
        // first-seen order; non-snippet row items are ignored.
        val library = loadedLibrary as List<Snippet>
        val rows = layout.rows
        val rowSnippets = rows.flatMap { row -> row.filterIsInstance<Snippet>() }
        val known = (library + rowSnippets).toSet().toList()
        // send is read only if the key exists, and delete is false unless it is given.
        val send: String? = if (obj.has("send")) obj.getString("send") else null
        if (!obj.optBoolean("delete", false)) {
            // The first known snippet with the label supplies the old text when send is absent and
            // makes the action "updated".
            val existing = known.firstOrNull { it.label == snippetLabel }
            var text = send
            if (text == null) {
                text = existing?.text
                if (text == null) {
                    Preconditions.throwIllegalArgumentMessage("send required for new snippet \"" + snippetLabel + "\"")
                    return null
                }
            }
            val snippet = Snippet(snippetLabel, text)
            // All snippets with this label are removed from every row and from the library, so the
            // re-added snippet appears only once.
            val withoutLabel = SnippetLayout(rows.map { row -> row.filter { item -> item !is Snippet || item.label != snippetLabel } })
            val remaining = library.filter { it.label != snippetLabel }
            // Placement ignores case and defaults to library. top, 1, r1 and row1 map to index 0;
            // bottom, 2, r2 and row2 map to index 1; anything else keeps the snippet in the
            // library. "TOP" gives 0.
            val placement = obj.optString("placement", "library").lowercase()
            val rowIndex: Int? = when (placement) {
                "top", "1", "r1", "row1" -> 0
                "bottom", "2", "r2", "row2" -> 1
                else -> null
            }
            val cleanedRows = withoutLabel.rows.map { row -> row.filter { it != snippet } }
            val cleanedLibrary = remaining.filter { it != snippet }
            val change: Pair<SnippetLayout, List<Snippet>>
            // Library placement puts the snippet at the end of the library.
            if (rowIndex == null) {
                change = Pair(SnippetLayout(cleanedRows), cleanedLibrary + snippet)
            } else {
                // Row placement pads missing rows with empty ones and appends the snippet to the
                // chosen row. With no rows at all and placement row2, two rows are created and the
                // second holds only the snippet.
                val newRows = ArrayList<List<SnippetItem>>(cleanedRows)
                var index: Int = rowIndex
                if (index < 0) {
                    index = 0
                }
                while (newRows.size <= index) {
                    newRows.add(emptyList())
                }
                newRows[index] = newRows[index] + snippet
                change = Pair(SnippetLayout(newRows), cleanedLibrary)
            }
            val newLayout = change.first
            val newLibrary = change.second
            // Values for both writes and the response are parked before the layout write; label 5
            // resumes into saveLibraryAfterUpsert.
            savedThird = snippetLabel
            savedSecond = null
            inputA = existing
            inputB = null
            savedFirst = snippet
            inputC = newLayout
            inputD = newLibrary
            label = 5
            if (database.saveSnippetLayout(newLayout, this) === suspended) {
                return suspended
            }
            return saveLibraryAfterUpsert(database, snippetLabel, existing, snippet, newLayout, newLibrary)
        }
        // A given send narrows deletion to a snippet whose text also matches; otherwise the first
        // snippet with the label is taken.
        val target = known.firstOrNull { it.label == snippetLabel && (send == null || it.text == send) }
        if (target == null) {
            Preconditions.throwIllegalArgumentMessage("No snippet with label \"" + snippetLabel + "\"")
            return null
        }
        // The pair holds the new layout first and the new library second.
        val change = SnippetOps.remove(layout, library, target)
        val newLayout = change.first as SnippetLayout
        val newLibrary = change.second as List<Snippet>
        // Both new values are parked before the layout write; label 3 continues with
        // saveLibraryAfterDelete.
        savedThird = snippetLabel
        savedSecond = null
        inputA = null
        inputB = newLayout
        savedFirst = newLibrary
        label = 3
        if (database.saveSnippetLayout(newLayout, this) === suspended) {
            return suspended
        }
        return saveLibraryAfterDelete(database, snippetLabel, newLayout, newLibrary)
    }

    /**
     * Writes the library after the layout on the delete path. The values are parked again because
     * label 4 resumes straight into deletedResponse.
     */
    private fun saveLibraryAfterDelete(database: DatabaseHolder, snippetLabel: String, layout: SnippetLayout, library: List<Snippet>): Any? {
        val suspended = COROUTINE_SUSPENDED
        savedThird = snippetLabel
        savedSecond = null
        inputA = null
        inputB = layout
        savedFirst = library
        label = 4
        if (database.saveSnippetLibrary(library, this) === suspended) {
            return suspended
        }
        return deletedResponse(snippetLabel, layout, library)
    }

    private fun deletedResponse(snippetLabel: String, layout: SnippetLayout, library: List<Snippet>): JSONObject {
        // The response gives action "deleted", the label, and the snippets from the saved layout
        // and library.
        val response = JsonUtils.objectOf("action", "deleted", "label", snippetLabel)
        response.put("snippets", ViewHolder7.snippetsJson(layout, library))
        return response
    }

    private fun saveLibraryAfterUpsert(
        database: DatabaseHolder,
        snippetLabel: String,
        existing: Snippet?,
        snippet: Snippet,
        layout: SnippetLayout,
        library: List<Snippet>,
    ): Any? {
        // All five values are parked again because label 6 resumes straight into upsertResponse.
        val suspended = COROUTINE_SUSPENDED
        savedThird = snippetLabel
        savedSecond = null
        inputA = existing
        inputB = null
        savedFirst = snippet
        inputC = layout
        inputD = library
        label = 6
        if (database.saveSnippetLibrary(library, this) === suspended) {
            return suspended
        }
        return upsertResponse(snippetLabel, existing, snippet, layout, library)
    }

    private fun upsertResponse(snippetLabel: String, existing: Snippet?, snippet: Snippet, layout: SnippetLayout, library: List<Snippet>): JSONObject {
        val response = JSONObject()
        // "added" only when no known snippet had the label before.
        response.put("action", if (existing == null) "added" else "updated")
        response.put("label", snippetLabel)
        // Placement is read back from the saved layout: first row, then second row, else library.
        response.put(
            "placement",
            if (layout.firstRow().contains(snippet)) "row1" else if (layout.secondRow().contains(snippet)) "row2" else "library",
        )
        response.put("snippets", ViewHolder7.snippetsJson(layout, library))
        return response
    }

    // Non-blank entries of the array, or an empty list when the array is absent.
    private fun collectPatterns(array: JSONArray?): List<String> {
        if (array == null) return emptyList()
        val out = ArrayList<String>()
        for (i in 0 until array.length()) {
            // Entries keep their order and are not trimmed.
            val s = array.optString(i)
            if (!s.isBlank()) out.add(s)
        }
        return out
    }

    /**
     * create makes a fresh instance bound to this scope and completion, which starts at label 0
     * with Unit; the receiver only serves as the template.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (this.create(p1, p2) as ToolCallCoroutine).invokeSuspend(Unit)
    }
}
