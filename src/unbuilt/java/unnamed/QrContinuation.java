/*
 * Resumes Manager.process. invokeSuspend stores the resumed value in result, sets the top bit of
 * label, and calls process again with null, 0 and this object as the continuation.
 */
package unnamed;

public final class QrContinuation extends ContinuationImpl3 {
    public int count;
    public String[] names;
    public int position;
    public Object result;
    public int label;
    public final Manager owner;
    public RequestHandler source;
    public String key;

    public QrContinuation(Manager manager, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = manager;
    }

    @Override // unnamed.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, 0, this);
    }
}
