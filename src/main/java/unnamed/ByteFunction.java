package unnamed;

/**
 * One of the small behaviours that ComposeKeys keeps as shared instances, picked by the kind byte
 * given at construction; no caller runs it yet, so it carries only its kind.
 */
public final class ByteFunction {
    public final byte kind;

    public ByteFunction(byte kind) {
        this.kind = kind;
    }
}
