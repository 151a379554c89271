package unnamed;

/** A label selector chosen by kind. Kind 27: a key's label (the keys screen's removal dialog joins the keys in use). */
public final class KeyLabelSelector implements ResultCallback3 {
    public final byte kind;

    public KeyLabelSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 27:
                return ((SshKey) item).name;
            default:
                throw new IllegalStateException("KeyLabelSelector kind " + kind + " is not in the build");
        }
    }
}
