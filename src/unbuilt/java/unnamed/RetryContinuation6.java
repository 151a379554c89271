package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for ChannelWrapper.removeEntry: invokeSuspend saves the result, sets the top bit of
 * label, then re-enters removeEntry with a null first argument and itself.
 */
public final class RetryContinuation6 extends Continuation2 {
    public Object result;
    public int label;
    public final ChannelWrapper owner;

    public RetryContinuation6(ChannelWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeEntry(null, this);
    }
}
