package unnamed;

public final class IntHolder extends IntValueBase {
    /**
     * Adds nothing to IntValueBase. It only passes n to it.
     */
    public IntHolder(int n) {
        super(n);
    }
}
