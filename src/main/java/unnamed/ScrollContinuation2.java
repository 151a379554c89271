/*
 * Continuation for the holder's suspending persistThreeFinger call: on resume it stores the
 * result, flags label and calls back in with 0.
 */
package unnamed;

public final class ScrollContinuation2 extends Continuation2 {
    public final DatabaseHolder holder;
    public int label;
    public Object result;

    public ScrollContinuation2(DatabaseHolder dbHelper, Continuation2 completion) {
        super(completion);
        this.holder = dbHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Following the Kotlin coroutine state-machine pattern, the sign bit marks this as a
        // resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.holder.persistThreeFinger(0, this);
    }
}
