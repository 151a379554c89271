/*
 * Saves a suspended ProfileResolver.resolve call: its fields hold the values kept across
 * suspension, and on resume invokeSuspend stores the result and calls resolve again with this
 * object.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl3 {

    public final ProfileResolver owner;
    public Object result;
    public int state;
    public SessionRepository response;
    public String apiKey;
    public String token;
    public String name;
    public String body;
    public ConnectionProfile session;
    public String tag;

    public FetchContinuation(ProfileResolver owner, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state and keeps its lower bits, so for example state 2 becomes
        // Integer.MIN_VALUE | 2 before resolve is entered again.
        int i = state | Integer.MIN_VALUE;
        state = i;
        return owner.resolve(null, null, this);
    }
}
