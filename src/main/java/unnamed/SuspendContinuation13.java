/*
 * Continuation for BackupPusher.push. invokeSuspend saves the resumed result, sets the sign bit of
 * label, and calls push again with null arguments and itself, so the call resumes from the state
 * kept here.
 */
package unnamed;

public final class SuspendContinuation13 extends ContinuationImpl3 {
    public String firstArg;
    public String secondArg;
    public Object result;
    public int label;
    public final BackupPusher this$0;

    public SuspendContinuation13(BackupPusher backupPusher, ContinuationImpl3 completion) {
        super(completion);
        this.this$0 = backupPusher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.push(null, null, null, this);
    }
}
