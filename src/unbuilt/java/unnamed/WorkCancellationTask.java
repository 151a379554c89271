/*
 * Base Runnable that runs doWork and records either success or the thrown Throwable in future. The
 * static cancelWork cancels one work id with all work depending on it: it walks dependents
 * breadth-first through a queue, running a transactional update for each id whose state is neither
 * 3 nor 4. It then records the root id as cancelled in the processor under its lock, interrupts
 * its runner and tells every scheduler to cancel it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.LinkedList;
import java.util.List;

public abstract class WorkCancellationTask implements Runnable {
    public final TypedWrapper future = new TypedWrapper((byte) 1);

    public static void cancelWork(WorkManagerHelper workManagerHelper, String str) {
        WorkDatabase workDatabase = workManagerHelper.workDatabase;
        WorkSpecDao workSpecDao = workDatabase.B();
        DataHolder dependencyDao = workDatabase.w();
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            int state = workSpecDao.getState(str2);
            // Ids in state 3 or 4 are not updated, but their dependents are still queued below.
            if (state != 3 && state != 4) {
                DatabaseHost database = (WorkDatabase_Impl) workSpecDao.database;
                database.assertNotSuspendingTransaction();
                SharedStatement sharedStatement = (WorkRequestBuilder) workSpecDao.updateStatement;
                SqlStatement statement = sharedStatement.acquire();
                if (str2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str2);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // The transaction is ended and the statement released even when the update
                    // throws.
                    database.endTransaction();
                    sharedStatement.release(statement);
                }
            }
            linkedList.addAll(dependencyDao.getDependentWorkIds(str2));
        }
        WorkProcessor processor = workManagerHelper.processor;
        WorkerRunner runner;
        // Only the root id str is recorded, interrupted and sent to schedulers, not its
        // dependents.
        synchronized (processor.lock) {
            Logger3.get().debug(WorkProcessor.TAG, "Processor cancelling " + str);
            processor.cancelledIds.add(str);
            runner = processor.cleanUpWorker(str);
        }
        WorkProcessor.interrupt(str, runner, 1);
        for (ExecutionListener listener : (List<ExecutionListener>) workManagerHelper.schedulers) {
            listener.cancel(str);
        }
    }

    @Override
    public final void run() {
        TypedWrapper typedWrapper = this.future;
        // On normal return the state becomes sentinelOne; any Throwable, including Errors, is
        // wrapped in a WrappedEvent.
        try {
            doWork();
            typedWrapper.setState(TypedWrapper.sentinelOne);
        } catch (Throwable th) {
            typedWrapper.setState(new WrappedEvent(th));
        }
    }

    public abstract void doWork();
}
