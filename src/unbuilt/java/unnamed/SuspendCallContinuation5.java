/*
 * Continuation for a suspended load in a profile repository: invokeSuspend stores the resumed
 * result, sets the top bit of flags, then calls load again, passing itself so the load continues
 * from its saved state.
 */
package unnamed;

import org.json.JSONException;

public final class SuspendCallContinuation5 extends ContinuationImpl3 {

    public int label;
    public Object result;
    public int flags;
    public final ProfileRepository3 owner;

    public SuspendCallContinuation5(ProfileRepository3 profileRepository3, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        owner = profileRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        result = obj;
        flags |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
