/*
 * Resume frame for SftpViewModel.loadItems. invokeSuspend stores the result, sets the sign bit of
 * label and re-enters loadItems with null and this object as its continuation.
 */
package unnamed;

import java.util.List;

public final class OwnerContinuation extends ContinuationImpl3
{
    public SftpPendingValue value;
    public Object result;
    public int label;
    public final SftpViewModel owner;
    
    public OwnerContinuation(final SftpViewModel owner, final ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final List defaultEntries = SftpViewModel.defaultEntries;
        return this.owner.loadItems(null, this);
    }
}
