/*
 * Saves the locals of a suspended SftpClient.read call between suspensions; resuming stores the
 * result, flags resumeState and calls read again with this object.
 */
package unnamed;

public final class ByteStreamContinuation2 extends ContinuationImpl3 {
    public final SftpClient owner;
    public long offset;
    public char delimiter;
    public SftpClient source;
    public Object result;
    public int resumeState;
    public int length;
    public byte[] payload;
    public PendingRequest cursor;
    public CoroutineStep sink;

    public ByteStreamContinuation2(SftpClient owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so whatever the lower bits of
        // resumeState already hold is kept.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.read(null, 0L, 0, this);
    }
}
