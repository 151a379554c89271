/*
 * A continuation for SshIdentityRepository.findIdentityFor. On resume it stores the result, sets
 * bit 31 of label and calls findIdentityFor again with a null argument and this continuation.
 */
package unnamed;

public final class ProcessContinuation4 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final SshIdentityRepository owner;

    public ProcessContinuation4(SshIdentityRepository owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit and keeps the lower bits of label.
        label |= 0x80000000;
        return owner.findIdentityFor(null, this);
    }
}
