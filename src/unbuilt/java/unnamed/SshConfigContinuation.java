/*
 * Holds the saved locals and resume point of a suspended resolveTargetSetUnion call; invokeSuspend
 * stores the resumed value, flags the label's sign bit, and re-enters that function with this
 * object as its state.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.Continuation;

/**
 * Suspended state of {@link HavenShellUtils#resolveTargetSetUnion}.
 */
public final class SshConfigContinuation extends ContinuationImpl3 {
    public TargetSource source;
    public Set pendingKeys;
    public Iterator keyIterator;
    public Set keys;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        label |= 0x80000000;
        return HavenShellUtils.resolveTargetSetUnion(null, null, this);
    }

    public SshConfigContinuation(Continuation cont) {
        super(cont);
    }
}
