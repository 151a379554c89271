/*
 * Resume point for SftpViewModel.fetchEntries. invokeSuspend keeps the resumed value in result,
 * sets the sign bit of resultState, and re-enters fetchEntries with a null argument and this
 * continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class FetchContinuation9 extends ContinuationImpl3 {
    public Function2 sink;
    public final SftpViewModel owner;
    public Iterator iterator;
    public Object result;
    public int label;
    public SftpEntry item;
    public int resultState;

    public FetchContinuation9(SftpViewModel sftpViewModel, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.owner = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag bit is set on resultState here; label is left unchanged.
        this.resultState |= Integer.MIN_VALUE;
        List emptyList = SftpViewModel.emptyList;

        return this.owner.fetchEntries(null, this);
    }
}
