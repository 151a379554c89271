/*
 * Holds the suspended state of BackupAutoSyncWorker.doWork between resumptions. The string and
 * long slots keep its locals across a suspension, and label records where to resume. invokeSuspend
 * stores the result and re-enters doWork with this object.
 */
package unnamed;

import sh.haven.app.backup.BackupAutoSyncWorker;

public final class BackupAutoSyncContinuation extends Continuation2 {
    public String L$1;
    public String L$2;
    public String L$3;
    public long J$0;
    public Object result;
    public int label;
    public final BackupAutoSyncWorker worker;

    public BackupAutoSyncContinuation(BackupAutoSyncWorker worker, Continuation2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
