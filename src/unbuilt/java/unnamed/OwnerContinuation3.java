/*
 * Keeps a buffer, a step holder and an init flag for a suspended SftpChannel operation; on resume
 * it stores the result, sets label's sign bit and calls owner.resumeWith with itself.
 */
package unnamed;

public final class OwnerContinuation3 extends ContinuationImpl3
{
    public final SftpChannel owner;
    public Object result;
    public int label;

    public byte[] buffer;
    public CoroutineStep holder;
    public boolean needsInit;

    public OwnerContinuation3(SftpChannel owner, ContinuationImpl3 completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.resumeWith(0, null, this);
    }
}
