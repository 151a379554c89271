/*
 * Continuation for TotpSecretRepository.getAllSecrets. When resumed, it records the resumed value
 * in result, sets the top bit of state and calls getAllSecrets again, passing itself.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationImpl3 {
    public Object result;
    public int state;
    public final TotpSecretRepository owner;

    public DelegatingContinuation(TotpSecretRepository this_, ContinuationImpl3 $completion) {
        super($completion);
        this.owner = this_;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getAllSecrets(this);
    }
}
