/*
 * Holds suspension state for a suspending call on SftpFileSystem. invokeSuspend stores the resumed
 * value in result, sets the sign bit of label and then re-enters owner.resume with this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final SftpFileSystem owner;
    public String tag;

    public SuspendContinuation2(SftpFileSystem sftpFileSystem, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = sftpFileSystem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
