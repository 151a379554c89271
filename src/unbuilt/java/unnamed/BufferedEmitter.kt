/*
 * Walks a linked set as a restricted suspending generator. Each run emits one element through the
 * YieldScope, then suspends until the consumer asks for the next. The walk starts at storage.head
 * and follows the index packed in each link word. Before every emit, target.position is set to the
 * element's slot and the cursor is saved in fields, so the next invokeSuspend continues from
 * there.
 */
package unnamed

/**
 * Yields the elements of [source] one at a time, following the set's linked order and
 * recording the current position in [target].
 */
class BufferedEmitter(
    val source: ObjectSetView,
    val target: ValueEmitter,
    completion: CoroutineContinuation?,
) : RestrictedCoroutineLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * These cursor fields are saved before each suspension; index holds the slot to emit next.
     */
    var output: ValueEmitter? = null
    var currentSource: ObjectSetView? = null
    var bits: LongArray? = null
    var index: Int = 0
    var started: Boolean = false
    /**
     * Holds the YieldScope passed to create.
     */
    var sink: Any? = null

    /**
     * Each invocation gets a fresh instance, so separate runs never share a cursor.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val emitter = BufferedEmitter(source, target, completion)
        emitter.sink = value
        return emitter
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as YieldScope?, p2 as CoroutineContinuation?) as BufferedEmitter).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        val next: Int
        val links: LongArray?
        val set: ObjectSetView?
        val emitter: ValueEmitter?
        val scope: YieldScope?
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            next = this.index
            links = this.bits
            set = this.currentSource
            emitter = this.output
            scope = this.sink as YieldScope?
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            scope = this.sink as YieldScope?
            set = source
            val storage = set.storage
            links = storage.links
            next = storage.head
            emitter = target
        }
        // Int.MAX_VALUE marks the end of the chain, and reaching it completes the sequence with
        // Unit. As an example, a link word equal to 7L shl 31 yields 7 as the following slot.
        if (next != Int.MAX_VALUE) {
            // The index of the following element is packed into bits 31..61 of the link word.
            val following = (links!![next] shr 31 and 0x7fffffffL).toInt()
            emitter!!.position = next
            val element = set!!.storage.values[next]
            this.sink = scope
            this.output = emitter
            this.currentSource = set
            this.bits = links
            this.index = following
            this.started = true
            scope!!.emit(element, this)
            return CoroutineState.COROUTINE_SUSPENDED
        }
        return UnitResult.INSTANCE
    }
}
