/*
 * Holds the suspended state of HostKeyPrompter.confirm, keeping a KnownHostEntry across
 * suspension. On resume it stores the result, sets the high bit of label and re-enters confirm
 * with itself.
 */
package unnamed;

public final class HostKeyResumeContinuation extends ContinuationImpl3 {
    public KnownHostEntry entry;
    public Object result;
    public int label;
    public final HostKeyPrompter this$0;

    public HostKeyResumeContinuation(HostKeyPrompter hostKeyPrompter, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = hostKeyPrompter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirm(null, this);
    }
}
