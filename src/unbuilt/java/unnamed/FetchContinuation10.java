/*
 * Resumes ConsentGate.requestConsent2: invokeSuspend stores the result, sets label's top bit, and
 * calls it again with nulls, 0L and false, passing itself last. Only result and label are set
 * here. The running flag, the object slots, the offset and length, the URL, the decision, the
 * policy and the mutex are left for the owner.
 */
package unnamed;

public final class FetchContinuation10 extends ContinuationImpl3 {
    public final ConsentGate owner;
    public Object result;
    public int label;
    public boolean isRunning;
    public Object first;
    public Object payload;
    public String tag;
    public String mimeType;
    public String name;
    public Object second;
    public Object third;
    public Object fourth;
    public long offset;
    public long length;
    public String sourceUrl;
    public ConsentDecision response;
    public ConsentPolicy request;
    public Mutex2 scope;

    public FetchContinuation10(ConsentGate owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.requestConsent2(null, null, null, null, 0L, false, null, this);
    }
}
