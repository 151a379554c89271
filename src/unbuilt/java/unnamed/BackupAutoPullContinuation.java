/*
 * Holds the saved state for resuming the worker's runAutoPull after it suspends. The flag, string,
 * long and result fields keep values across the pause, and label records where to continue.
 */
package unnamed;

import sh.haven.app.backup.BackupAutoPullWorker;

public final class BackupAutoPullContinuation extends ContinuationImpl3 {
    public boolean Z$0;
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public long J$0;
    public Object result;
    public int label;
    public final BackupAutoPullWorker this$0;

    public BackupAutoPullContinuation(BackupAutoPullWorker backupAutoPullWorker, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = backupAutoPullWorker;
    }

    /**
     * Stores the resumed value, sets the sign bit of label, and calls runAutoPull again with this
     * object so it can continue from the saved state.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runAutoPull(this);
    }
}
