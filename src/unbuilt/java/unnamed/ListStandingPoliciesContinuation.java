/*
 * A coroutine frame for HavenUiToolHandler.listStandingPolicies. On resumption it saves the
 * delivered result, sets the top bit of state and calls that method again with itself as the
 * continuation.
 */
package unnamed;

public final class ListStandingPoliciesContinuation extends ContinuationBase
{
    public long savedLong;

    public Object result;

    public int state;

    public final HavenUiToolHandler owner;

    public ListStandingPoliciesContinuation(HavenUiToolHandler toolhandler, ContinuationBase completion) {
        super(completion);

        this.owner = toolhandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= 0x80000000;
        return this.owner.listStandingPolicies(this);
    }
}
