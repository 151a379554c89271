/*
 * Suspension state for WorkspaceRepository.collect. It keeps the resumed result and the loop's
 * locals, then re-enters collect with itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class WorkspaceCollectContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public Collection collected;
    public ChannelRequest flow;
    public Collection pending;
    public Iterator iterator;
    public final WorkspaceRepository owner;

    public WorkspaceCollectContinuation(WorkspaceRepository owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so collect can tell it from a fresh
        // call.
        this.label |= 0x80000000;
        return this.owner.collect(this);
    }
}
