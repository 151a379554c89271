/*
 * Holds the state of a suspended SftpViewModel.collectEntries call, with fields for its source,
 * path, name, iterator, batch and count; invokeSuspend stores the resumed result, sets the sign
 * bit of label and calls collectEntries again with this object.
 */
package unnamed;

import java.util.Iterator;

public final class ListContinuation4 extends ContinuationImpl3 {
    public EntrySource source;
    public String path;
    public String name;
    public Iterator iterator;
    public EntryBatch batch;
    public int count;
    public Object result;
    public int label;
    public final SftpViewModel viewModel;

    public ListContinuation4(final SftpViewModel viewModel, final ContinuationImpl3 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.collectEntries(null, null, null, this);
    }
}
