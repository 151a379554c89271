/*
 * Resume frame for AppSettingsStore.persistTabVisibility: invokeSuspend saves the result and calls
 * that method again with null and this frame.
 */
package unnamed;

public final class ChannelUpdateContinuation extends ContinuationImpl3 {
    public final AppSettingsStore owner;
    public Object result;
    public int label;

    public ChannelUpdateContinuation(final AppSettingsStore owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits as they were before re-entering the
        // owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistTabVisibility(null, this);
    }
}
