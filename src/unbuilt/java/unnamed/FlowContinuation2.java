/*
 * Saves the locals of a suspended FileLoader.load call; resuming stores the result, sets the sign
 * bit of resumeState and calls load again with this object.
 */
package unnamed;

public final class FlowContinuation2 extends ContinuationImpl3 {
    public final FileLoader owner;
    public long startTime;
    public long endTime;
    public Object result;
    public int resumeState;
    public boolean completed;
    public AvailableUpdate second;
    public FlowState first;

    public FlowContinuation2(FileLoader owner, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resumeState |= Integer.MIN_VALUE;
        // load receives 0L here, not the values saved in startTime or endTime.
        return owner.load(0L, this);
    }
}
