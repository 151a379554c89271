/*
 * Extension coroutines on HavenApp that start mail watching, start both backup schedulers'
 * immediate runs in the application scope, then finish startup on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sh.haven.app.HavenApp

suspend fun HavenApp.startBackgroundWork() {
        mailWatchManager.get().start()
        // Each runNow is launched rather than awaited, so both backup runs proceed alongside each
        // other and do not delay finishStartup.
        backupAutoSyncScheduler.get().let { scheduler ->
            applicationScope.launch { scheduler.runNow() }
        }
        backupAutoPullScheduler.get().let { scheduler ->
            applicationScope.launch { scheduler.runNow() }
        }
        withContext(Dispatchers.Main.immediate) {
            finishStartup()
        }
    }

suspend fun HavenApp.runStartupSweep() = SweepTask.run(appComponent().ioDispatcher)
