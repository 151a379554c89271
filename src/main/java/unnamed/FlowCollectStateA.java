/*
 * Continuation for BackupPusher.push. invokeSuspend saves the resume value in result, sets the
 * sign bit of label while keeping its low bits, and calls push again with three nulls and itself.
 */
package unnamed;

public final class FlowCollectStateA extends ContinuationImpl3 {
    public String text;
    public Object result;
    public int label;
    public final BackupPusher pusher;

    public FlowCollectStateA(BackupPusher backupPusher, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.pusher = backupPusher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.pusher.push(null, null, null, this);
    }
}
