/*
 * Holds the state of a suspended ConnectAttempt.collect call, with its items, groups and pending
 * list; invokeSuspend stores the resumed result, sets the sign bit of label and calls collect
 * again with this object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class MapContinuation extends ContinuationImpl3 {
    public List items;
    public LinkedHashMap groups;
    public List pending;
    public Object result;
    public int label;
    public final ConnectAttempt attempt;

    public MapContinuation(final ConnectAttempt attempt, final ContinuationImpl3 completion) {
        super(completion);
        this.attempt = attempt;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.attempt.collect(this);
    }
}
