/*
 * Keeps timers and timer tasks in two maps keyed by WorkSpecId, guarded by one lock object.
 * stopTimer removes both entries and logs at debug level only when a timer existed.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimerRegistry {
    public static final String TAG = Logger3.tagWithPrefix("WorkTimer");
    public final DiscoveryAdapter dispatcher;
    public final HashMap timers = new HashMap();
    public final HashMap timerTasks = new HashMap();
    public final Object lock = new Object();

    public WorkTimerRegistry(DiscoveryAdapter dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void stopTimer(WorkSpecId workSpecId) {
        synchronized (this.lock) {
            // The task entry is removed only when a timer entry was present.
            if (((TimerTask)this.timers.remove(workSpecId)) != null) {
                Logger3.get().debug(TAG, "Stopping timer for " + workSpecId);
                this.timerTasks.remove(workSpecId);
            }
        }
    }
}
