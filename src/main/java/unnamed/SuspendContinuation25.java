/*
 * Holds the suspended state of BleSessionManager.connect: L$0 and L$1 keep a string and a
 * connection across a suspension, and invokeSuspend stores the resumed value, sets the sign bit of
 * label and re-enters connect with this object.
 */
package unnamed;

public final class SuspendContinuation25 extends Continuation2 {
    public String L$0;
    public BleConnection L$1;
    public Object result;
    public int label;
    public final BleSessionManager this$0;

    public SuspendContinuation25(BleSessionManager instance, Continuation2 c) {
        super(c);
        this.this$0 = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connect(null, this);
    }
}
