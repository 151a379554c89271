package unnamed;

/**
 * Resume frame for connectAsync; loadedSnapshot and loadedState are kept on this frame between
 * suspensions.
 */
public final class StateLoadContinuation2 extends ContinuationImpl3 {
    public final OrientationLookup owner;
    public CoroutineOwner loadedSnapshot;
    public LoadedScope loadedState;
    public Object result;
    public int label;

    public StateLoadContinuation2(final OrientationLookup owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectAsync(null, null, null, this);
    }
}
