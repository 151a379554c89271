/*
 * Cancels work for one work spec id by passing each id from database.B().h(workSpecId) to
 * WorkCancellationTask.cancel. The loop sits between database.c() and database.q(), with u()
 * reached only after every cancel returns. When rescheduleOnFinish is set, Notifier.reschedule
 * then runs with the helper's context, database and configuration.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CancelWorkRunnable extends WorkCancellationTask {
    public final WorkManagerHelper workManagerImpl;
    public final String workSpecId;
    public final boolean rescheduleOnFinish;

    public CancelWorkRunnable(WorkManagerHelper impl, String workSpecId, boolean rescheduleOnFinish) {
        this.workManagerImpl = impl;
        this.workSpecId = workSpecId;
        this.rescheduleOnFinish = rescheduleOnFinish;
    }

    @Override
    public final void doWork() {
        WorkManagerHelper workManagerImpl = this.workManagerImpl;
        WorkDatabase database = workManagerImpl.database;
        database.c();
        try {
            for (String id : (ArrayList<String>) database.B().h(this.workSpecId)) {
                WorkCancellationTask.cancel(workManagerImpl, id);
            }
            database.u();
        } finally {
            // q() is in finally so it runs even when a cancel throws; in that case the reschedule
            // below is skipped.
            database.q();
        }
        if (this.rescheduleOnFinish) {
            Notifier.reschedule(workManagerImpl.context, workManagerImpl.database, workManagerImpl.configuration);
        }
    }
}
