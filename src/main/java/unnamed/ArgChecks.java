package unnamed;

/**
 * The app's throw helpers for bad arguments: each throws IllegalArgumentException with the message.
 */
public final class ArgChecks {
    /** The kind byte of the shared instances (ComposeKeys keeps one); the static helpers ignore it. */
    public byte kind;

    private ArgChecks() {
    }

    public ArgChecks(byte kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
