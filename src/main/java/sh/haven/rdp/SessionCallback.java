package sh.haven.rdp;

/** Receives the session's connection events. */
public interface SessionCallback {
    void onConnected_HQPci0I(short width, short height);

    void onError(String message);

    void onDisconnected();

    void onServerCert(String fingerprintHex);
}
