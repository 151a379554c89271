/*
 * Carries SftpClient.lstat's state across a suspension: on resume it records the value and
 * re-enters lstat with itself.
 */
package unnamed;

public final class ResumableCall2 extends ContinuationImpl3 {
    public final SftpClient owner;
    public Object result;
    public SftpClient source;
    public String tag;
    public PendingRequest store;
    public String name;
    public CoroutineStep flow;
    public int index;
    public int label;

    public ResumableCall2(SftpClient sftpClient, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = sftpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lstat(null, this);
    }
}
