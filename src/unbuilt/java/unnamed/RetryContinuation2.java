/*
 * Holds resume state for ConsentGate.deliverOutcome: invokeSuspend saves the result, sets the sign
 * bit of label, and calls that method again with zero, null and false arguments and this object.
 * The other fields are not read here.
 */
package unnamed;

public final class RetryContinuation2 extends Continuation2 {
    public long longValue;
    public OutcomeContext context;
    public Integer count;
    public OutcomePayload payload;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;
    public final ConsentGate gate;

    public RetryContinuation2(ConsentGate consentGate, Continuation2 continuation) {
        super(continuation);
        this.gate = consentGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.gate.deliverOutcome(0L, null, false, null, false, this);
    }
}
