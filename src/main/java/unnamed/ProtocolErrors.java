package unnamed;

/** A list entry that does not agree with its owner or its neighbours (see {@link JsonRpcErrors}). */
public final class ProtocolErrors {
    private ProtocolErrors() {
    }

    public static void fail(String field, Object expected, Object actual) {
        JsonRpcErrors.mismatch(field, expected, actual);
    }

    /** A key-exchange rule the peer broke: fails the exchange with message. */
    public static void fail(String message, Throwable cause) {
        throw new ChannelException2(message, cause);
    }
}
