/*
 * Runs one of two coroutine bodies, chosen by label. The stream-report body reduces the item to
 * its last path segment, builds a message from the count and the tail of the argument text, and
 * passes them to the connectivity service's log call. The delete body marks the view model busy
 * and deletes each listed entry in turn through deleteEntry. It counts successes and keeps one
 * text per failure, then posts a status or error message, clears the selection and the busy flag,
 * and refreshes. Loop locals are copied into fields before every suspending call, because a resume
 * rebuilds them only from those fields.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlin.Function2 as Invokable2
import unnamed.CoroutineState as SuspendSignal
import unnamed.Errors as CoroutineErrors
import unnamed.StringConcat as TextBuilders
import unnamed.SuspendLambdaFrame2 as SuspendLambdaBase
import unnamed.UnitKey as UnitValue
import kotlin.coroutines.Continuation

/**
 * Runs one of two bodies chosen by label. In the batch delete (label 1), owner, path, currentItem
 * and count are reused to hold the failures list, iterator, current entry and running total while
 * suspended.
 * Label 0 logs a finished stream run of [JsonParser]'s ffmpeg in the connection log (its testService).
 */
class SftpDeleteContinuation : SuspendLambdaBase, Invokable2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Set true just before the first suspending call, so that a later resume restores state
     * instead of starting over.
     */
    var started: Boolean = false
    // 0: report of a finished stream run, 1: batch SFTP delete
    val label: Byte
    var owner: Any? = null
    var path: Any? = null
    /**
     * Holds the ConnectionState for label 0 and the list of entries to delete for label 1, and
     * create casts it back to match.
     */
    val items: Serializable?
    var currentItem: Any? = null
    var count: Int = 0
    /**
     * Text whose tail goes into the log for label 0, or the SftpViewModel for label 1.
     */
    val argument: Any?

    constructor(owner: JsonParser, path: String, state: ConnectionState, name: String, count: Int, argument: String, completion: Continuation<Any?>?) : super(2, completion) {
        label = 0
        this.owner = owner
        this.path = path
        this.items = state
        this.currentItem = name
        this.count = count
        this.argument = argument
    }

    /**
     * Only the view model and list are captured here. owner, path, currentItem and count start
     * empty, and the loop fills them in before it suspends.
     */
    constructor(model: SftpViewModel, items: ArrayList<*>, completion: Continuation<Any?>?) : super(2, completion) {
        label = 1
        this.argument = model
        this.items = items
    }

    /**
     * Builds a fresh instance from the same captured values, so each invoke runs on its own state
     * with started false. The value argument is not used.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        when (label.toInt()) {
            0       -> {
                val result = SftpDeleteContinuation(owner as JsonParser, path as String, items as ConnectionState, currentItem as String, count, argument as String, completion)
                return result
            }

            else -> {
                val result = SftpDeleteContinuation(argument as SftpViewModel, items as ArrayList<*>, completion)
                return result
            }
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Starts a new run with a unit value as the first resume result.
        return (create(p1, p2) as SftpDeleteContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var state: Int = 0
        var previousPaths: Iterator<*>? = null
        var total: Int = 0
        var failures: MutableList<Any?>? = null
        var current: SftpEntry? = null
        var error: Exception? = null

        val result: Any? = value
        var executionState: Any? = UnitValue.INSTANCE

        val suspended = SuspendSignal.COROUTINE_SUSPENDED

        if (label.toInt() == 0) {
            if (started) {
                if (started) {
                    ResultChecks.resolveException(result)
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    executionState = null
                }
            } else {
                ResultChecks.resolveException(result)
                val service: ConnectivityTestService = (owner as JsonParser).testService
                val path: String = this.path as String
                val state: ConnectionState = items as ConnectionState
                val s: String = currentItem as String
                // Reduces the item name to the part after its last '/', with the full string also
                // passed in as the third argument.
                val fileName: String = StringHelpers.afterLast(s, '/', s)
                val root: String = "▶ stream: "
                val count: Int = this.count
                val message: String = ConcatHelpers.concat(root, count, fileName, " — ffmpeg exit ")
                // Keeps only a bounded tail of the argument text, with 2000 as the limit, as the
                // log entry's extra detail.
                val ext: String = StringHelpers.lastChars(2000, argument as String)
                started = true
                // started is already true at this point, so if the log call suspends, the resume
                // only checks the result for a failure and returns.
                if (ConnectivityTestService.logEventDefault(service, path, state, 0L, message, ext, this, 4) === suspended) return suspended
            }

            // Returns Unit whether the log call finished at once or finished through a resume.
            return executionState
        }

        val it: SftpViewModel = argument as SftpViewModel
        // The busy flag is set before the first delete and cleared only after the iterator runs
        // out.
        val _isBusy = it.isBusy
        if (started) {
            if (!started) {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // On resume, the locals are restored from the fields the loop stored just before it
            // suspended.
            total = count
            current = currentItem as SftpEntry?
            previousPaths = path as Iterator<*>
            @Suppress("UNCHECKED_CAST")
            failures = owner as MutableList<Any?>
            try {
                // A failure from the resumed deleteEntry surfaces here and goes to state 0, so
                // that entry is logged as failed and the loop goes on. Success goes to state 2,
                // which counts it.
                ResultChecks.resolveException(result)
                state = 2
            } catch (caught: Exception) {
                error = caught
                state = 0
            }
        } else {
            ResultChecks.resolveException(result)
            val busy: Boolean = true
            _isBusy.updateState(null, busy)
            failures = ArrayList()
            previousPaths = (items as ArrayList<*>).iterator()
            total = 0
            state = 1
        }

        // State 0 records a failure, state 1 fetches the next entry or finishes, and state 2
        // counts a success. States 0 and 2 both return to 1.
        while (true) {
            when (state) {
                0       -> {
                    Logger4.logError("Delete failed for ", current!!.path, "SftpViewModel", error!!)
                    val name: String = current!!.name
                    val msg: String? = error!!.message
                    // Falls back to the exception's simple class name when it has no message, for
                    // example "a.txt: IOException".
                    failures!!.add("$name: ${msg ?: error!!.javaClass.simpleName}")
                    state = 1
                }

                1       -> {
                    if (!previousPaths!!.hasNext()) {
                        it.clearSelection()
                        if (failures!!.isEmpty()) {
                            val text1 = it.statusMessage
                            // Uses the plural unless the total is exactly one: total 1 gives
                            // "Deleted 1 item" and total 0 gives "Deleted 0 items".
                            val text: String = "Deleted ${total} item${if (total != 1) "s" else ""}"
                            text1.updateState(null, text)
                        } else {
                            val text2 = it.errorMessage
                            val failedCount: Int = failures!!.size
                            val joined: Any? = ListFormatting.joinToText(failures)
                            // Combines the success count, the failure count and the joined failure
                            // texts into one error message.
                            val text3: String = TextBuilders.builder(
                                "Deleted ",
                                total,
                                ", failed ",
                                ": ",
                                failedCount
                            ).append(joined).toString()
                            text2.updateState(null, text3)
                        }

                        val idle: Boolean = false
                        _isBusy.updateState(null, idle)
                        // Runs after the busy flag is cleared, whether or not any delete failed.
                        it.refresh()
                        break
                    }

                    current = previousPaths.next() as SftpEntry

                    try {
                        // Saves the loop locals into fields before the call, because a resume
                        // rebuilds its locals only from these.
                        owner = failures
                        path = previousPaths
                        currentItem = current
                        count = total
                        started = true
                        // If the call suspends, the resume re-enters through the started branch.
                        // If it returns directly, the entry counts as deleted.
                        if (it.deleteEntry(current, this) === suspended) return suspended
                        state = 2
                    } catch (caught: Exception) {
                        error = caught
                        // A synchronous throw goes through state 0, the same way as a failure
                        // reported on resume.
                        state = 0
                        continue
                    }
                }

                else -> {
                    // Counts one successful delete, which feeds the final "Deleted N" text.
                    ++total
                    state = 1
                }
            }
        }

        return executionState
    }
}
