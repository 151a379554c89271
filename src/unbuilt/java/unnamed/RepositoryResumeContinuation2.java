/*
 * Resumes a suspended stopRule call on the repository. invokeSuspend stores the incoming result
 * and sets the sign bit of label, which by the Kotlin coroutine convention tells stopRule that
 * this continuation is being resumed. It then calls stopRule again with this continuation, and
 * returns whatever that call returns.
 */
package unnamed;

public final class RepositoryResumeContinuation2 extends Continuation2 {

    public final PortForwardManager2 repository;
    public String pendingKey;
    public Object result;
    public int label;

    public RepositoryResumeContinuation2(PortForwardManager2 repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.stopRule(null, this);
        return value;
    }
}
