/*
 * Holds the suspended state of ResumeTarget.execute: the pending entry, the last result and the
 * resume label. Each resumption re-enters execute with this frame.
 */
package unnamed;

/**
 * Continuation frame for {@link ResumeTarget#execute}.
 */
public final class ResumeContinuation9 extends CoroutineFrame {
    public PendingEntry pending;
    public Object result;
    public int label;
    public final ResumeTarget owner;

    public ResumeContinuation9(ResumeTarget owner, CoroutineFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin coroutine convention that lets execute recognize
        // this frame as one being resumed.
        label |= 0x80000000;
        return owner.execute(null, null, 0, 0, this);
    }
}
