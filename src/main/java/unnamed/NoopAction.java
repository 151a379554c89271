package unnamed;

/**
 * A value-change callback that ignores its value (a read-only field's onValueChange, the proxy
 * section's SSH field that is not edited there). Every kind the callers build (20, 25, 26) does the
 * same; the kind is kept as they pass it.
 */
public final class NoopAction implements Callback1 {
    public final byte kind;

    public NoopAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return UnitHolder.INSTANCE;
    }
}
