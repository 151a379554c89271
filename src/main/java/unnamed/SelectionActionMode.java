/*
 * Ed448Signature subclass whose finish step releases it and hands its target, cast to
 * BinaryBuffer, to the delegate SeqBlock; writeSeq goes through the same step, and onStart clears
 * the cancelled flag.
 */
package unnamed;

public final class SelectionActionMode
extends Ed448Signature {
    public SeqBlock delegate;

    public SelectionActionMode(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    public final void onDestroy() {
        // Throws NullPointerException when no delegate was set.
        this.delegate.getClass();
    }

    @Override
    public final void onFinish() {
        this.release();
        this.delegate.complete((BinaryBuffer)this.target);
    }

    @Override
    public final void onStart() {
        this.cancelled = false;
    }

    /** Writes through onFinish, this structure's write. */
    @Override
    protected void writeSeq() {
        onFinish();
    }
}
