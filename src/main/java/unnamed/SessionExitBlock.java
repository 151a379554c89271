package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;

/**
 * Partial: variant 0, the connection monitor's profiles that have log entries, as (id, label)
 * pairs in the profiles' order. The first commit's file, whose variant 0 reads entries of another
 * shape (KeyValueEntry, KeyHolder) and whose variants 1-3 pair a string with a map, log a
 * Reticulum session's output errors and filter a set by a query, waits in src/unbuilt.
 */
public final class SessionExitBlock extends ContinuationImpl3 implements TriFunction {
    public Object firstArg;
    public final byte variant;
    public Object secondArg;

    public SessionExitBlock(int arity, Continuation continuation, byte variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        SessionExitBlock block = new SessionExitBlock(3, (Continuation) third, (byte) 0);
        block.firstArg = first;
        block.secondArg = second;
        return block.invokeSuspend(UnitHolder.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List<ConnectionProfile> entries = (List<ConnectionProfile>) this.firstArg;
        List<ConnectionLog> selected = (List<ConnectionLog>) this.secondArg;
        // A set turns each membership check below into a lookup instead of a list scan.
        Set<String> keySet = new HashSet<>();
        for (ConnectionLog holder : selected) {
            keySet.add(holder.profileId);
        }
        ArrayList pairs = new ArrayList<>();
        for (ConnectionProfile entry : entries) {
            if (keySet.contains(entry.id)) {
                pairs.add(new Pair2(entry.id, entry.label));
            }
        }
        return pairs;
    }
}
