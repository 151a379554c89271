/*
 * Holds the suspended state of SshKeyRepository.setHardwareBacked; on resume it saves the result,
 * sets label's sign bit and calls setHardwareBacked again with this object as its frame.
 */
package unnamed;

public final class SuspendCallWrapper2 extends ContinuationImpl3 {
    public boolean flag;
    public Object result;
    public final SshKeyRepository owner;
    public int label;

    public SuspendCallWrapper2(SshKeyRepository owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setHardwareBacked(this, null, false);
    }
}
