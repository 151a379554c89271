/*
 * Holds several suspend-lambda bodies in one class, and variant picks which one runs. Variant 0
 * schedules or cancels backup sync work, 1 passes a block to FlowConverter.launchScope, 2 saves a
 * desktop command, 3 runs an import on the IO dispatcher, 4 sets a state after a 5 s delay, 5
 * saves a list, 6 updates an item, and any other value animates a float. invoke calls create to
 * build a fresh instance bound to the completion, then runs invokeSuspend on it. Each body is a
 * two-step state machine: the first pass sets resumed just before the call that may return
 * COROUTINE_SUSPENDED, and a resumed pass only checks the result before finishing.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.Function2
import kotlinx.coroutines.CoroutineScope
import sh.haven.app.backup.BackupAutoSyncWorker
import unnamed.ClusterTask as FlowWrapper
import unnamed.ClusterTasks as FlowConverter
import unnamed.FloatReceiver as AnimatedValue
import unnamed.SuspendLambdaFrame as SuspendLambdaBase
import kotlin.coroutines.Continuation

/**
 * Suspend lambda bodies sharing one class; [variant] selects which body runs.
 */
class SyncContinuation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    var resumed: Boolean = false
    val variant: Byte
    val arg1: Any?
    var flag: Boolean = false
    val arg2: Any?

    constructor(
        scope: ClusterScope,
        producer: ProducerHandle?,
        flag: Boolean,
        block: Function2<Any?, Any?, Any?>,
        nf: Continuation<Any?>?,
    ) : super(2, nf) {
        variant = 1
        arg1 = scope
        this.flag = flag
        arg2 = block
    }

    constructor(
        variant: Byte,
        nf: Continuation<Any?>?,
        arg1: Any?,
        arg2: Any?,
        flag: Boolean,
    ) : super(2, nf) {
        this.variant = variant
        this.arg1 = arg1
        this.flag = flag
        this.arg2 = arg2
    }

    /**
     * This constructor leaves flag false; for variant 0, create fills it from the lambda's Boolean
     * argument.
     */
    constructor(
        ref: ValueRef,
        sync: SyncContext,
        nf: Continuation<Any?>?,
    ) : super(2, nf) {
        variant = 0
        arg1 = ref
        arg2 = sync
    }

    constructor(
        arg1: Any?,
        arg2: Serializable?,
        flag: Boolean,
        nf: Continuation<Any?>?,
        variant: Byte,
    ) : super(2, nf) {
        this.variant = variant
        this.arg1 = arg1
        this.arg2 = arg2
        this.flag = flag
    }

    constructor(
        flag: Boolean,
        state: MutableValue,
        other: MutableValue,
        nf: Continuation<Any?>?,
    ) : super(2, nf) {
        variant = 4
        this.flag = flag
        arg1 = state
        arg2 = other
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val continuation = SyncContinuation(arg1 as ValueRef, arg2 as SyncContext, completion)
                // Variant 0 is the only body that uses the lambda's first argument. The enabled
                // flag arrives here.
                continuation.flag = value as Boolean
                return continuation
            }
            1 -> return SyncContinuation(
                arg1 as ClusterScope,
                null,
                flag,
                arg2 as Function2<Any?, Any?, Any?>,
                completion,
            )
            2 -> return SyncContinuation(arg1 as DesktopViewModel, arg2 as String, flag, completion, 2)
            3 -> return SyncContinuation(arg1 as ImportJob, arg2 as ByteArray, flag, completion, 3)
            4 -> return SyncContinuation(flag, arg1 as MutableValue, arg2 as MutableValue, completion)
            5 -> return SyncContinuation(arg1 as ListOwner, arg2 as ArrayList<*>, flag, completion, 5)
            6 -> {
                val item = arg1 as ItemRef
                val c = flag
                return SyncContinuation(6, completion, item, arg2 as ItemStore, c)
            }
            else -> {
                val animated = arg1 as AnimatedValue
                val c = flag
                return SyncContinuation(7, completion, animated, arg2 as AnimationSpec<Float>, c)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant.toInt()) {
        // For variant 0 the first argument is the Boolean flag. In every other case create ignores
        // it, and the CoroutineScope cast only checks its type.
        0 -> (create(p1 as Boolean, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
        1 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
        2 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
        3 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
        4 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
        5 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
        6 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SyncContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            // Schedules or cancels the periodic backup sync when the enabled flag changes
            0 -> {
                val ref = arg1 as ValueRef
                val sync = arg2 as SyncContext
                val context: Context = sync.context
                val c = flag
                // On resume this body only checks the result and returns Unit, ending the flow
                // collection.
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // justEnabled is true only on a false-to-true change. For example, if ref
                    // holds false and c is true, an immediate sync is also requested; if ref
                    // already holds true, only the periodic work is re-enqueued.
                    val justEnabled = ref.value == false && c
                    ref.value = c
                    // Disabling cancels both the push work and the periodic work by their unique
                    // names.
                    if (!c) {
                        val zw = WorkManagerHelper.getInstance(context)
                        val executor = zw.taskExecutor
                        executor.execute(CancelWorkRunnable(zw, "backup-auto-sync-push", true))
                        executor.execute(CancelWorkRunnable(zw, "backup-auto-sync-periodic", true))
                    } else {
                        // The periodic worker repeats every 24 hours under the worker's declared
                        // constraints.
                        val t = PeriodicWorkBuilder(
                            BackupAutoSyncWorker::class.java,
                            24L,
                            TimeUnit.HOURS,
                        )
                        t.workSpec.constraints = BackupAutoSyncWorker.constraints
                        val bn = t.build()
                        WorkManagerHelper.getInstance(context).enqueueUniquePeriodic("backup-auto-sync-periodic", 2, bn)
                        if (justEnabled) {
                            SyncScheduler.requestImmediate(context)
                        }
                        // Profile, key and preference changes are merged into one flow, and every
                        // emission is handed to the ActionCollector built from sync.
                        val profileChanges = TriggerFlow(MappedFlow(sync.profiles.observeAll(), 2), 0)
                        val keyChanges = TriggerFlow(MappedFlow(sync.keys.observeAll(), 2), 1)
                        val df = FlowMerge.merge(
                            profileChanges,
                            keyChanges,
                            MappedFlow(sync.preferences.changes, 2),
                        )
                        val collector = ActionCollector(sync, 3)
                        // flag and resumed are stored before collecting, because collect may
                        // suspend this instance, which is then resumed later.
                        flag = c
                        resumed = true
                        if (df.collect(collector, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            1 -> {
                val scope = arg1 as ClusterScope
                val value: Any?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    // On resume, the launch result delivered to this continuation becomes the
                    // lambda's return value.
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val c = flag
                    val block = arg2 as Function2<Any?, Any?, Any?>
                    val wrapper = FlowWrapper(c, scope, block, null)
                    resumed = true
                    value = FlowConverter.launchScope(wrapper, this)
                }
                return value
            }
            2 -> {
                val s = arg2 as String
                val model = arg1 as DesktopViewModel
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = model.preferences
                    resumed = true
                    if (store.saveCommand(s, this) === suspended) {
                        return suspended
                    }
                }
                // This runs after the save, whether or not the save suspended. The custom X11
                // desktop is selected only when flag is set and the command is not blank.
                if (flag && !StringUtils.isBlank(s)) {
                    model.selectDesktop(DesktopEntry.CUSTOM_X11)
                }
                return outcome
            }
            3 -> {
                val value: Any?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val job = arg1 as ImportJob
                    val service = job.service
                    val entry = job.entry
                    val name = entry.name
                    val bytes = arg2 as ByteArray
                    val data = entry.data
                    val c = flag
                    val label = job.label
                    val enabled = job.enabled
                    resumed = true
                    // The import block runs on the IO dispatcher, and its result is returned
                    // either directly or through the resume branch.
                    value = ContextSwitcher.withContext(
                        IoDispatchers.IO,
                        ImportBlock(service, label, name, bytes, data, c, enabled, null),
                        this,
                    )
                }
                return value
            }
            4 -> {
                val state = arg1 as MutableValue
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The state is cleared right away, so it reads false for the whole delay.
                    state.setValue(false)
                    // The delay is skipped when flag is false or the other value already holds
                    // true, and the state is then left false. For example, with flag true and
                    // other false, the state turns true 5000 ms later.
                    if (!flag || (arg2 as MutableValue).getValue() as Boolean) {
                        return outcome
                    }
                    resumed = true
                    if (Delays.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                // This line is reached on a non-suspending first pass or after resuming from the
                // delay.
                state.setValue(true)
                return outcome
            }
            5 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = (arg1 as ListOwner).store
                    val list = arg2 as ArrayList<*>
                    val c = flag
                    resumed = true
                    if (store.save(list, c, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            6 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = arg2 as ItemStore
                    val adapter = StoreAdapter(store, 0)
                    val updater = ItemUpdater(adapter, null)
                    val id = (arg1 as ItemRef).id
                    val c = flag
                    resumed = true
                    if (updater.apply(this, id, c) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animated = arg1 as AnimatedValue
                    // The animation target is full size (1.0) when flag is set, and 0.8 otherwise.
                    val target = if (flag) 1.0f else 0.8f
                    val spec = arg2 as AnimationSpec<Float>
                    resumed = true
                    if (AnimatedValue.animateTo(animated, target, spec, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
