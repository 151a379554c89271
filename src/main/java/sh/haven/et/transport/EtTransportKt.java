package sh.haven.et.transport;

public final class EtTransportKt {
    private static final String TAG = "EtTransport";
}
