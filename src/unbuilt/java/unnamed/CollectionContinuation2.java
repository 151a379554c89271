/*
 * Continuation for WorkspaceLauncher.prepareLaunch. Its fields keep values such as the workspace,
 * items, an iterator and the current item. invokeSuspend re-enters prepareLaunch with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CollectionContinuation2 extends ContinuationImpl3 {
    public String source;
    public WorkspaceWithItems entry;
    public List items;
    public Map peerId;
    public PreparedRequest cache;
    public Iterator iterator;
    public WorkspaceItem current;
    public Object result;
    public int label;
    public final WorkspaceLauncher owner;

    public CollectionContinuation2(WorkspaceLauncher launcher, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the call as a resumption, so prepareLaunch continues from
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepareLaunch(null, this);
    }
}
