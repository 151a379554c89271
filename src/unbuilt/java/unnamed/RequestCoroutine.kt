/*
 * Hosts nine suspend bodies in one class: first, second and third carry each body's inputs, and
 * invokeSuspend dispatches on caseIndex to the matching runCase method. Each body has the same
 * shape. On first entry it checks the incoming result, sets started, and calls a suspending
 * operation with itself as the continuation. If that returns COROUTINE_SUSPENDED, the marker is
 * passed up. On resumption, throwIfError rethrows any failure before the result or Unit is
 * returned. invoke runs a copy made by create, so each call starts with started false.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend body shared by several call sites; caseIndex selects which one runs.
class RequestCoroutine : SuspendLambdaBase, Function1<Any?, Any?> {
    /**
     * first is mutable because case 7 fills it on first entry, so the resumed body can find its
     * holder.
     */
    @JvmField var first: Any? = null; @JvmField val second: Any?; @JvmField val third: Any?
    @JvmField val caseIndex: Byte
    @JvmField var started = false

    /**
     * General constructor for every selector except 2 and 7, which have their own constructors.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, completion: Continuation<Any?>?, selector: Byte) : super(1, completion) {
        this.caseIndex = selector; first = firstArg; second = secondArg; third = thirdArg
    }

    // The options argument is not kept.
    constructor(context: ExecutionContext, options: ExecutionOptions?, spec: CommandSpec, transform: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(1, completion) {
        this.caseIndex = 2; first = context; second = spec; third = transform
    }

    /**
     * first stays null here until runCase7 sets it.
     */
    constructor(holder: ValueHolder7, block: Function1<Any?, Any?>, completion: Continuation<Any?>?) : super(1, completion) {
        this.caseIndex = 7; second = holder; third = block
    }

    /**
     * Cases 2 and 7 are rebuilt through their typed constructors; any selector outside 0 to 7
     * becomes 8.
     */
    override fun create(completion: Continuation<Any?>): Continuation<Any?> = when (caseIndex.toInt()) {
        0 -> RequestCoroutine(first, second, third, completion, 0.toByte())
        1 -> RequestCoroutine(first, second, third, completion, 1.toByte())
        2 -> RequestCoroutine(first as ExecutionContext, null, second as CommandSpec, third as Function2<Any?, Any?, Any?>, completion)
        3 -> RequestCoroutine(first, second, third, completion, 3.toByte())
        4 -> RequestCoroutine(first, second, third, completion, 4.toByte())
        5 -> RequestCoroutine(first, second, third, completion, 5.toByte())
        6 -> RequestCoroutine(first, second, third, completion, 6.toByte())
        7 -> RequestCoroutine(second as ValueHolder7, third as Function1<Any?, Any?>, completion)
        else -> RequestCoroutine(first, second, third, completion, 8.toByte())
    }

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<Any?>) as RequestCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(ioIntNode: Any?): Any? = when (caseIndex.toInt()) {
        0 -> runCase0(ioIntNode)
        1 -> runCase1(ioIntNode)
        2 -> runCase2(ioIntNode)
        3 -> runCase3(ioIntNode)
        4 -> runCase4(ioIntNode)
        5 -> runCase5(ioIntNode)
        6 -> runCase6(ioIntNode)
        7 -> runCase7(ioIntNode)
        else -> runCase8(ioIntNode)
    }

    private fun runCase0(ioIntNode: Any?): Any? {
        val holder = first as ChannelHolder
        val transform = third as FourArgFunction
        if (started) { throwIfError(ioIntNode) }
        else {
            // The holder is updated with second before collection starts. A SessionFlow over the
            // holder is then collected into a SessionStep built from transform and the holder.
            throwIfError(ioIntNode); holder.update(second)
            val src = SessionFlow(holder, 3.toByte())
            val flow = SessionStep(transform, holder, null, 5.toByte())
            started = true
            if (Flows.collect(src, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    private fun runCase1(ioIntNode: Any?): Any? {
        if (started) { throwIfError(ioIntNode); return ioIntNode }
        throwIfError(ioIntNode)
        val vm = first as ConnectionsViewModel; val oldName = second as String; val newName = third as String
        // rename's return value goes straight back: a suspension marker is passed up, and after
        // resumption the value delivered to invokeSuspend becomes the result.
        started = true; return vm.rename(oldName, newName, this)
    }

    private fun runCase2(ioIntNode: Any?): Any? {
        val context = first as ExecutionContext
        if (started) { throwIfError(ioIntNode); return ioIntNode }
        throwIfError(ioIntNode)
        val src = ExecStep(context, second as CommandSpec, third as Function2<Any?, Any?, Any?>, null, 0.toByte())
        started = true; return ScopeRunner.run(src, this)
    }

    private fun runCase3(ioIntNode: Any?): Any? {
        if (started) { throwIfError(ioIntNode); return ioIntNode }
        throwIfError(ioIntNode)
        val ch = first as SshChannel
        val t = ch.transport; val ps = ch.packetSize
        val key = second as String; val value = third as String
        val req = EnvCommand(key, value, 4.toByte())
        // Sends an "env" channel request for the key and value, with want-reply false, through the
        // channel's transport and packet size.
        started = true; return t.sendChannelRequest(ps, "env", false, req, this)
    }

    private fun runCase4(ioIntNode: Any?): Any? {
        val result: Any?
        if (started) { throwIfError(ioIntNode); result = ioIntNode }
        else { throwIfError(ioIntNode); val pred = first as Function2<Any?, Any?, Any?>
            val holder = second as SshSession
            started = true; result = pred.invoke(holder.state, this)
            if (result === COROUTINE_SUSPENDED) return result }
        // A false verdict from the predicate on the session state raises a Failure naming the
        // command; true completes with Unit.
        val isValid = result as Boolean
        val name = third as String
        return if (isValid) Unit else Failure.raise("Command $name is not valid in the current SSH state")
    }

    private fun runCase5(ioIntNode: Any?): Any? {
        val session = first as SshSession
        if (started) { throwIfError(ioIntNode); return Unit }
        throwIfError(ioIntNode)
        val map = session.pendingGlobalRequests
        // At most 128 requests may wait. The request is queued before its message is sent, and at
        // 128 queued entries error throws IllegalStateException with nothing queued or sent.
        if (map.size < 128) { map.addLast(second as PendingRequest)
            val messageType = SshMessageType.SSH_MSG_CHANNEL_DATA
            val msg = ByteStrings.encode(third as ChannelRequest, 16384L)
            started = true
            if (session.sendMessage(msg, 80, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        error("Too many pending global requests")
    }

    private fun runCase6(ioIntNode: Any?): Any? {
        val session = first as SshSession
        if (started) { throwIfError(ioIntNode); return Unit }
        throwIfError(ioIntNode)
        val map = session.pendingGlobalRequests
        if (map.size < 128) { map.addLast(second as PendingRequest)
            val messageType = SshMessageType.SSH_MSG_CHANNEL_DATA
            // Same as case 5, except the message arrives already as bytes instead of being encoded
            // from a ChannelRequest.
            val msg = third as ByteArray
            started = true
            if (session.sendMessage(msg, 80, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        error("Too many pending global requests")
    }

    private fun runCase7(ioIntNode: Any?): Any? {
        val holder: ValueHolder7; val value: Any?
        if (started) { holder = first as ValueHolder7; throwIfError(ioIntNode); value = ioIntNode }
        else { throwIfError(ioIntNode); holder = second as ValueHolder7
            val block = third as Function1<Any?, Any?>
            // holder is saved in first before block runs, because a resumed call reads it from
            // there to store the result.
            first = holder; started = true
            value = block.invoke(this)
            if (value === COROUTINE_SUSPENDED) return value }
        // holder.value is set only once block has produced its value, whether directly or after
        // resumption.
        holder.value = value; return Unit
    }

    private fun runCase8(ioIntNode: Any?): Any? {
        if (started) { throwIfError(ioIntNode) }
        else { throwIfError(ioIntNode)
            val repo = first as ProfileRepository
            val profile = second as WorkspaceProfile
            val resolved = third as ArrayList<*>
            started = true
            // Passes repo, profile and the resolved list to updateProfile; completion yields Unit.
            if (ProfileRepository.updateProfile(repo, profile, resolved, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
        return Unit
    }
}
