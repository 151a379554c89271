package unnamed

import kotlinx.coroutines.flow.FlowCollector
import sh.haven.app.backup.BackupAutoSyncWorker

/**
 * Partial: kind 3, the backup auto-sync collector's action (each change pushes the backup once).
 * The first commit's whole ChannelWrapper (kinds 0-27, one collector per kind) waits in src/unbuilt.
 */
class ChannelWrapper(@JvmField val target: Any, @JvmField val kind: Byte) : FlowCollector<Any?> {
    init {
        require(kind.toInt() == 3) { "ChannelWrapper kind $kind is not in the build" }
    }

    override suspend fun emit(value: Any?) {
        BackupAutoSyncWorker.constraints
        ActionRunner2.run((target as SyncContext).context)
    }
}
