/*
 * Resumption object that holds a result, a list and two strings, and re-enters coordinator.resume.
 */
package unnamed;

import java.util.List;

public final class SuspendCallContinuation9 extends ContinuationImpl3 {
    public Object result;
    public final UmlDesktop coordinator;
    public int stateFlags;
    public List entries;
    public String hostAddress;
    public String hostName;

    public SuspendCallContinuation9(UmlDesktop umlDesktop, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.coordinator = umlDesktop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of stateFlags is set before resume is re-entered with this object as its
        // last argument.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.coordinator.resume(null, null, null, this);
    }
}
