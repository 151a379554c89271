/*
 * Holds the resume state of a suspended TunnelConfigSource.load call. On resume it stores the
 * result, sets the top bit of label to mark the re-entry, and calls load again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationRunner extends ContinuationImpl3 {
    public final TunnelConfigSource owner;
    public TunnelConfig state;
    public Object result;
    public int label;

    public ContinuationRunner(TunnelConfigSource tunnelConfigSource, Continuation continuation) {
        super(continuation);
        this.owner = tunnelConfigSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
