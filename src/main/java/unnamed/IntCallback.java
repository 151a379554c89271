package unnamed;

/**
 * One of the small callbacks that ComposeKeys keeps as shared instances, picked by the int kind
 * given at construction; no caller runs it yet, so it carries only its kind.
 */
public final class IntCallback {
    public final int kind;

    public IntCallback(int kind) {
        this.kind = kind;
    }
}
