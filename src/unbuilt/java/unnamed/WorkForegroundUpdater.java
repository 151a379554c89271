/*
 * Holds a WorkManagerHolder, a MainThreadExecutor and a WorkSpecStore taken from the WorkDatabase,
 * and declares no methods.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final WorkManagerHolder workManagerHolder;
    public final MainThreadExecutor mainThreadExecutor;
    public final WorkSpecStore workSpecStore;

    static {
        Logger3.makeTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, WorkManagerHolder workManagerHolder, MainThreadExecutor mainThreadExecutor) {
        this.workManagerHolder = workManagerHolder;
        this.mainThreadExecutor = mainThreadExecutor;
        // workSpecDao is called once at construction, and the database itself is not kept.
        this.workSpecStore = workDatabase.workSpecDao();
    }
}
