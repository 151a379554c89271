/*
 * Declares the session events an implementation receives: connection with a size, disconnection,
 * and an error message.
 */
package sh.haven.spice;

/**
 * Callback interface for receiving session lifecycle events.
 */
public interface SessionCallback {
    Companion Companion_2 = Companion.$$INSTANCE;

    /**
     * A Java short holds 16 bits, so a dimension above 32767 shows up negative here.
     */
    void onConnected_HQPci0I(short width, short height);

    void onDisconnected();

    void onError(String message);

    final class Companion {

        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
