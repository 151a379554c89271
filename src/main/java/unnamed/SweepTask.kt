package unnamed

import android.os.Build
import android.util.Log
import sh.haven.app.HavenApp

/**
 * HavenApp's start-up tasks (partial: kinds 1 and 2, the ones HavenApp launches; the first commit's
 * whole SweepTask, whose kind 0 checks for updates, waits in src/unbuilt). Kind 1 takes the USB
 * volumes mounted now as already claimed (API 30+), so only volumes attached later are offered;
 * every other kind runs the crash sweeps, each on its own so a failed one still lets the next run.
 */
class SweepTask(
    @JvmField val app: HavenApp,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Unit {
    init {
        require(kind.toInt() != 0) { "SweepTask kind 0 (the update check) is not in the build" }
    }

    override suspend fun invoke(scope: Any?) {
        if (kind.toInt() == 1) {
            val correlator = app.portForwardRegistry.get() as UsbMountCorrelator
            if (Build.VERSION.SDK_INT >= 30) {
                correlator.claimedUuids = correlator.listVolumes().map { it.uuid }.toSet()
            }
            return
        }
        try {
            CrashLogReader(app, 0).sweep()
        } catch (e: Exception) {
            Log.w("HavenApp", "native crash sweep failed: ${e.message}")
        }
        try {
            CrashLogReader(app, 1).sweep()
        } catch (e: Exception) {
            Log.w("HavenApp", "process exit sweep failed: ${e.message}")
        }
    }
}
