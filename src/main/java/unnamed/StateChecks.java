package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The app's throw helpers for failed state checks: each throws IllegalStateException with the message.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void a(String message) {
        throw new IllegalStateException(message);
    }

    /** The flag a Boolean state holds (ConnectionStatusKt.isPending's reading). */
    public static boolean isPending(MutableState state) {
        return (Boolean) state.getValue();
    }
}
