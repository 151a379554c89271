/*
 * Continuation state for ProfileRepository3.fetchProfile. Resuming stores the result, sets the top
 * bit of flags and calls fetchProfile again with this object.
 */
package unnamed;

import org.json.JSONException;

public final class RegisterContinuation extends Continuation2 {
    public String payload;
    public RegisterRequest request;
    public Object result;
    public int flags;
    public final ProfileRepository3 owner;

    public RegisterContinuation(ProfileRepository3 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetchProfile(null, this);
    }
}
