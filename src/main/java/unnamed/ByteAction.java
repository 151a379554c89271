package unnamed;

/**
 * One of the small behaviours that ComposeKeys keeps as shared instances, picked by the kind byte
 * given at construction; no caller runs it yet, so it carries only its kind.
 */
public final class ByteAction {
    public final byte kind;

    public ByteAction(byte kind) {
        this.kind = kind;
    }
}
