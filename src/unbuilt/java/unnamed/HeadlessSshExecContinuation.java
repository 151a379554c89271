/*
 * Saves the locals of a suspended HeadlessSshExec.execute call between suspension points. Two
 * texts, two handles, constants, session state, a result buffer, three values and a timeout are
 * kept in public fields. On resume it records the result, sets the top bit of label, and re-enters
 * execute with itself.
 */
package unnamed;

public final class HeadlessSshExecContinuation extends ContinuationImpl3 {
    public String firstText;
    public String secondText;
    public AsyncHandle firstHandle;
    public AsyncHandle secondHandle;
    public Constants constants;
    public PlainProtocolHandler protocolHandler;
    public SessionState sessionState;
    public ResultBuffer resultBuffer;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Constants otherConstants;
    public SessionState otherSessionState;
    public long timeout;
    public Object result;
    public int label;
    public final HeadlessSshExec owner;

    public HeadlessSshExecContinuation(HeadlessSshExec headlessSshExec, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = headlessSshExec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits of label are kept unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, 0L, this);
    }
}
