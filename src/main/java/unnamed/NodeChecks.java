package unnamed;

/** A failed precondition of a modifier-node walk. */
public final class NodeChecks {
    private NodeChecks() {
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }
}
