/*
 * A two-argument suspend lambda frame over an EntryRepository and an Entry, with the operation
 * picked by tag. Tag 0 hands the entry to owner.handler.handle and finishes with Unit unless that
 * call suspends. Any other tag gets an EntryInfo by passing an EntryFetchTask with Dispatchers.IO
 * to a30.U, then stores it under the entry's id in owner.infos. That path updates owner.pending
 * with the at6.I set before the fetch and with the at6.A set on every exit, including failures.
 * The boolean label separates the first run from a resume.
 */
package unnamed

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class LabelUpdateCoroutine(
    @JvmField val owner: EntryRepository,
    @JvmField val entry: Entry,
    completion: Continuation<Any?>?,
    @JvmField val tag: Byte
) : SuspendLambdaFrame(2, completion), (Any?, Any?) -> Any? {
    /**
     * Turns true just before the operation is handed off, so a resume only checks the delivered
     * result for failure.
     */
    @JvmField
    var label = false

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val tag = this.tag
        val entry = this.entry
        val owner = this.owner
        return when (tag.toInt()) {
            // Every tag other than 0 becomes 1 in the new frame.
            0 -> LabelUpdateCoroutine(owner, entry, completion, 0)
            else -> LabelUpdateCoroutine(owner, entry, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val tag = this.tag
        val unit = Unit
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return when (tag.toInt()) {
            0 -> (create(coroutineScope, continuation) as LabelUpdateCoroutine).invokeSuspend(unit)
            else -> (create(coroutineScope, continuation) as LabelUpdateCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val tag = this.tag
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val owner = this.owner
        val entry = this.entry
        when (tag.toInt()) {
            0 -> {
                val started = this.label
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val handler = owner.handler
                    this.label = true
                    // Only suspension changes the outcome. A direct result of handle is dropped
                    // and Unit is returned.
                    if (handler.handle(entry, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // id and pending are read before the label check so that every branch, including a
                // resumed failure, can write the at6.A result back to pending.
                val id = entry.id
                val pending = owner.pending
                val started = this.label
                var current = result
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultKt.throwOnFailure(current)
                    } catch (e: Throwable) {
                        // A failed fetch delivered on resume still updates pending before the
                        // exception propagates.
                        val remaining = at6.A(pending.value as Set<String>, id)
                        pending.k(null, remaining)
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(current)
                    // The entry stays in the pending set until its fetch has finished
                    val added = at6.I(pending.value as Set<String>, id)
                    pending.k(null, added)
                    try {
                        this.label = true
                        // The label is set before a30.U so that a suspended fetch resumes into the
                        // started branch.
                        current = a30.U(Dispatchers.IO, EntryFetchTask(entry, null, 1), this)
                        if (current === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        val remaining = at6.A(pending.value as Set<String>, id)
                        pending.k(null, remaining)
                        throw e
                    }
                }
                try {
                    // The value must be an EntryInfo. A failed cast lands in the catch and still
                    // updates pending.
                    val info = current as EntryInfo
                    val infos = owner.infos
                    val value = infos.value as Map<String, EntryInfo>
                    val map: Map<String, EntryInfo>
                    // An empty map is replaced with a one-entry map, so {} plus id "a" gives
                    // {a=info}. Otherwise the entries are copied into a LinkedHashMap that keeps
                    // their order, and id is overwritten in place or appended.
                    if (value.isEmpty()) {
                        map = Collections.singletonMap(id, info)
                    } else {
                        val copy = LinkedHashMap<String, EntryInfo>(value)
                        copy[id] = info
                        map = copy
                    }
                    // The map read from infos is not modified; the new map is passed to infos.k.
                    infos.k(null, map)
                } catch (e: Throwable) {
                    val remaining = at6.A(pending.value as Set<String>, id)
                    pending.k(null, remaining)
                    throw e
                }
                // On success, pending is updated only after infos, and the tag 1 path returns
                // Unit.
                val remaining = at6.A(pending.value as Set<String>, id)
                pending.k(null, remaining)
                return outcome
            }
        }
    }
}
