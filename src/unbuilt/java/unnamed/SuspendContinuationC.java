/*
 * Resumption state for UmlDesktop.process. invokeSuspend stores the result, sets the top bit of
 * stateBits and calls process again, passing this object and returning its value.
 */
package unnamed;

public final class SuspendContinuationC extends ContinuationImpl3 {
    public final UmlDesktop owner;
    public TailBuffer source;
    public String name;
    public String tag;
    public long startTime;
    public long endTime;
    public int count;
    public Object result;
    public int stateBits;

    public SuspendContinuationC(UmlDesktop UmlDesktop, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = UmlDesktop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;

        return this.owner.process(null, null, null, 0L, 0, this);
    }
}
