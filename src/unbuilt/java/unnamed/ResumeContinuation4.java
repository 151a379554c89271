/*
 * Resume point for ProfileRepository3.loadProfile. It stores the resumed value, marks the label
 * and calls loadProfile again with itself as the continuation.
 */
package unnamed;

import org.json.JSONException;

public final class ResumeContinuation4 extends ContinuationImpl3 {
    public String spilledValue;
    public Object result;
    public int label;
    public final ProfileRepository3 repository;

    public ResumeContinuation4(ProfileRepository3 profileRepository3, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.repository = profileRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument, so loadProfile has to take its inputs from the state
        // held in this continuation.
        return this.repository.loadProfile(null, this);
    }
}
