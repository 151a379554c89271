/*
 * Holds the resumption state for SshKeyRepository.updateCertificate: invokeSuspend stores the
 * result, sets label's sign bit to mark a resume, and calls updateCertificate again with this
 * object.
 */
package unnamed;

public final class ChainedContinuation2 extends ContinuationImpl3 {
    public byte[] L$0;
    public Object result;
    public int label;
    public final SshKeyRepository this$0;

    public ChainedContinuation2(SshKeyRepository sshKeyRepository, ContinuationImpl3 continuation) {
        super(continuation);
        this.this$0 = sshKeyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateCertificate(this, null, null);
    }
}
