package unnamed

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge as mergeFlows
import sh.haven.app.backup.BackupAutoSyncWorker

// The names the backup auto-sync and auto-pull collectors (SyncContinuation kind 0, ChannelWrapper
// kinds 2 and 3) use.

/** The auto-sync collector's name for start binding 138: the context, settings, profiles and SSH keys. */
typealias SyncContext = RemoteLoader

val RemoteLoader.keys: SshKeyRepository get() = sshKeys

val RemoteLoader.preferences: AppSettingsStore get() = settings

/** The auto-pull collector's name for start binding 139: the context and the settings. */
typealias AppContextHolder = CredentialHelper

fun ProfileRepository2.observeAll(): Flow<List<ConnectionProfile>> = observeProfiles()

fun SshKeyRepository.observeAll() = observeKeys()

/** A local variable that a suspend lambda captures and writes (Kotlin's Ref.ObjectRef, its element named value). */
class ValueRef {
    @JvmField
    var value: Any? = null
}

/** [Flow.collect] called with its continuation, as the coroutine frames call it: COROUTINE_SUSPENDED or Unit. */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? {
    val run: suspend () -> Unit = { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
    return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** [upstream] without the value it holds when collection starts, so only its later changes pass (kinds 0 and 1 alike). */
class TriggerFlow(upstream: Flow<*>, @JvmField val kind: Int) : Flow<Any?> by upstream.drop(1)

/** Kind 2: each value of [upstream] as Unit, telling only that a value came. */
class MappedFlow(upstream: Flow<*>, @JvmField val kind: Int) : Flow<Any?> by upstream.map({ Unit }) {
    init {
        check(kind == 2) { "MappedFlow kind $kind is not in the build" }
    }
}

/** kotlinx.coroutines' merge under the code's name. */
object FlowMerge {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun merge(vararg flows: Flow<*>): Flow<Any?> = mergeFlows(*(flows as Array<Flow<Any?>>))
}

/** The code's name for androidx.work's WorkManagerImpl (the app's WorkManager), handing on to it. */
class WorkManagerHelper(@JvmField val workManager: WorkManagerImpl) {
    /** WorkManager's serial task executor: what it is given runs in order, off the main thread. */
    val taskExecutor: Executor get() = workManager.workTaskExecutor.serialTaskExecutor

    /** Periodic work under a unique name; policy is the ExistingPeriodicWorkPolicy by its ordinal (2 UPDATE, 3 CANCEL_AND_REENQUEUE). */
    fun enqueueUniquePeriodic(name: String, policy: Int, request: WorkRequest): Operation =
        workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.values()[policy], request.request)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): WorkManagerHelper = WorkManagerHelper(WorkManagerImpl.getInstance(context))
    }
}

/**
 * androidx.work's cancel-by-name step (CancelWorkRunnable.forName) under the code's name: cancels the
 * unique work [name]. WorkManager reschedules what remains itself, so [allowReschedule] asks nothing more.
 */
class CancelWorkRunnable(
    @JvmField val workManager: WorkManagerHelper,
    @JvmField val name: String,
    @JvmField val allowReschedule: Boolean,
) : Runnable {
    override fun run() {
        workManager.workManager.cancelUniqueWork(name)
    }
}

typealias CancelWorkTask = CancelWorkRunnable

/** The collectors' other name (SyncContinuation variant 0 builds ActionCollector(sync, 3)). */
typealias ActionCollector = ChannelWrapper

/** The backup push run once, outside the daily schedule. */
object SyncScheduler {
    /**
     * Enqueues one auto-sync push as the unique work "backup-auto-sync-push" (the name turning
     * auto-sync off cancels), replacing one still waiting, under the worker's network constraint.
     */
    @JvmStatic
    fun requestImmediate(context: Context) {
        val request = OneTimeWorkRequest.Builder(BackupAutoSyncWorker::class.java)
            .setConstraints(BackupAutoSyncWorker.constraints)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("backup-auto-sync-push", ExistingWorkPolicy.REPLACE, request)
    }
}
