/*
 * Resumption frame for HavenUtils.connectSession: invokeSuspend saves the resumed value in
 * lastValue, sets the sign bit of state and calls connectSession again with null and zero
 * arguments and this frame.
 */
package unnamed;

public final class SuspendContinuation32 extends ContinuationImpl3 {
    public AuthConfig first;
    public AuthContext second;
    public Constants third;
    public final HavenUtils owner;
    public Throwable throwable;
    public long timeoutMs;
    public Object lastValue;
    public int state;

    public SuspendContinuation32(HavenUtils owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.connectSession(null, null, 0L, null, null, null, this);
    }
}
