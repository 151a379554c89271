package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkManager;

/** The code's name for the app's WorkManager, as WorkManager.getInstance(context) gives it. */
public final class WorkContext {
    public final WorkManager workManager;

    public WorkContext(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkContext of(Context context) {
        return new WorkContext(WorkManager.getInstance(context));
    }

    /**
     * Enqueues periodic work under a unique name; policy is the ExistingPeriodicWorkPolicy by its
     * ordinal (0 REPLACE, 1 KEEP, 2 UPDATE, 3 CANCEL_AND_REENQUEUE).
     */
    public Operation enqueueUnique(String uniqueWorkName, int policy, WorkRequest request) {
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.values()[policy], request.request);
    }
}
