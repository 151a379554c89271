/*
 * Continuation for TerminalUtils.animateScrollTo. Its fields keep that function's locals (offset,
 * length, start coordinates, velocity, flags and related state) across suspension. invokeSuspend
 * saves the result, sets the sign bit of label and calls back in with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation27 extends ContinuationImpl3 {
    public AuthState keyStore;
    public int label;
    public Object result;
    public ScrollStateAdapter sessionKey;
    public ValueHolder7 cipherState;
    public ValueBox bufferState;
    public int offset;
    public int length;
    public float startY;
    public float startX;
    public float velocity;
    public byte flags;

    public SuspendContinuation27(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TerminalUtils.animateScrollTo(null, 0, 0, null, this);
    }
}
