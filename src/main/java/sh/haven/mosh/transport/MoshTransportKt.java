package sh.haven.mosh.transport;

/**
 * Holds top-level declarations of the Mosh transport source file, such as its log tag.
 */
public final class MoshTransportKt {
    // Log tag for the Mosh transport.
    private static final String TAG = "MoshTransport";
}
