/*
 * A coroutine frame for DatabaseHolder.persistAllowedClients. On resumption it stores the
 * delivered result, sets the top bit of state and re-enters that method, passing null and itself.
 */
package unnamed;

public final class PersistAllowedClientsContinuation extends ContinuationBase
{
    public Object result;

    public int state;

    public final DatabaseHolder owner;

    public PersistAllowedClientsContinuation(DatabaseHolder databaseholder, ContinuationBase completion) {
        super(completion);

        this.owner = databaseholder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit is set on the same int that holds the frame's state, so the other bits are
        // preserved.
        this.state |= 0x80000000;
        return this.owner.persistAllowedClients(null, this);
    }
}
