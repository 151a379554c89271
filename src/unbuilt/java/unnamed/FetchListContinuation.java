/*
 * Continuation for ConnectionsViewModel.fetchList. Its fields keep the profile, name, list,
 * destination collection and iterator across suspension points. invokeSuspend stores the resumed
 * result, sets the sign bit of label and re-enters fetchList with null arguments, following the
 * Kotlin coroutine state-machine pattern.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FetchListContinuation extends Continuation2 {
    public final ConnectionsViewModel viewModel;
    public ConnectionProfile profile;
    public String name;
    public List list;
    public Collection destination;
    public Iterator iterator;
    public int label;
    public Object result;

    public FetchListContinuation(ConnectionsViewModel connectionsViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = connectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchList(null, null, this);
    }
}
