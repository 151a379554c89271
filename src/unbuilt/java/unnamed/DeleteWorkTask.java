/*
 * Cancels the work with workId inside one database transaction, which is marked successful only
 * after cancelWork returns. It then calls Notifier.schedule with the helper's configuration,
 * database and schedulers. If cancelWork throws, the transaction ends uncommitted, the exception
 * propagates and scheduling is skipped.
 */
package unnamed;

import java.util.UUID;

public final class DeleteWorkTask extends WorkCancellationTask {
    public final WorkManagerHelper store;
    public final UUID workId;

    public DeleteWorkTask(WorkManagerHelper workManagerHelper, UUID uuid) {
        super();
        this.store = workManagerHelper;
        this.workId = uuid;
    }

    @Override
    public final void doWork() {
        WorkManagerHelper workManagerHelper = this.store;
        TaskDatabase workDatabase = workManagerHelper.database;
        workDatabase.beginTransaction();
        try {
            WorkCancellationTask.cancelWork(workManagerHelper, this.workId.toString());
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        Notifier.schedule(workManagerHelper.configuration, workManagerHelper.database, workManagerHelper.schedulers);
    }
}
