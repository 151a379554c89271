/*
 * Holds suspension state for SshKeyRepository2.setBiometricProtected. On resume, invokeSuspend
 * saves the outcome, flags label and calls that method again with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation7 extends ContinuationImpl3 {
    public SshKey flow;
    public final SshKeyRepository2 owner;
    public int label;
    public Object result;
    public boolean started;

    public CollectContinuation7(SshKeyRepository2 sshKeyRepository2, ContinuationImpl3 completion) {
        super(completion);
        this.owner = sshKeyRepository2;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Whatever the re-entered call returns goes back unchanged to the resumer.
        return this.owner.setBiometricProtected(this, null, false);
    }
}
