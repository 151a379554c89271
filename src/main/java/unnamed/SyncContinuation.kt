package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import sh.haven.app.backup.BackupAutoSyncWorker

/**
 * Partial: variant 0, the backup auto-sync collector (CoroutineBlock kind 5 collects the latest
 * auto-sync setting with it). The first commit's whole SyncContinuation (variants 1-7: a desktop's
 * custom command, an import, a delayed flag, a list save, an item update, an animation) waits in
 * src/unbuilt. Turned off, it cancels the daily and the immediate push; on, it keeps the daily push
 * scheduled, pushes at once when it was off before, and pushes after each change of the profiles,
 * the SSH keys or the settings until the setting changes again.
 */
class SyncContinuation(
    @JvmField val ref: ValueRef,
    @JvmField val sync: SyncContext,
    @Suppress("UNUSED_PARAMETER") nf: Any?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(c: Boolean) {
        val context: Context = sync.context
        val justEnabled = ref.value == false && c
        ref.value = c
        if (!c) {
            val zw = WorkManagerHelper.getInstance(context)
            val executor = zw.taskExecutor
            executor.execute(CancelWorkRunnable(zw, "backup-auto-sync-push", true))
            executor.execute(CancelWorkRunnable(zw, "backup-auto-sync-periodic", true))
        } else {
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
            val profileChanges = TriggerFlow(MappedFlow(sync.profiles.observeAll(), 2), 0)
            val keyChanges = TriggerFlow(MappedFlow(sync.keys.observeAll(), 2), 1)
            val df = FlowMerge.merge(
                profileChanges,
                keyChanges,
                MappedFlow(sync.preferences.changes, 2),
            )
            val collector = ActionCollector(sync, 3)
            df.collect(collector)
        }
    }
}
