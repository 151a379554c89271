package unnamed;

/**
 * The kinds of the merged no-argument function that built parts use (the first commit's callers
 * build it with a target and a kind): kind 5 makes the AudioPlayer of an RDP audio sink, logging
 * through the ReferenceInvoker it was given; kind 9 makes the session canvas's viewport state following
 * the pointer position it was given; kind 18 clears the terminal selection it was given.
 */
public final class TransactionWrapper implements ValueProducer {
    public final Object target;
    public final byte kind;

    public TransactionWrapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Runs the function once for its effect (a posted run of it, as TaskRunnable kind 9 does). */
    public final void endTransaction() {
        invoke();
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            return new AudioPlayer((ReferenceInvoker) target);
        }
        if (kind == 9) {
            return new GestureOutputs((Pair2) target);
        }
        if (kind == 18) {
            // The terminal selection toolbar's Delete: the selection goes.
            ((org.talrelix.terminal.SelectionController) target).clearSelection();
            return UnitHolder.INSTANCE;
        }
        throw new IllegalArgumentException("TransactionWrapper kind " + kind + " is not in the build");
    }
}
