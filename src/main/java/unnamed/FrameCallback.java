package unnamed;

/**
 * One callback object whose behavior is chosen by kind. Only the kinds whose callers are in the
 * build are here.
 * Kind 22: whether the RDP camera (receiver) should hand on a frame of the stream argument: only
 * while the manager is open and the session waits for a sample.
 */
public final class FrameCallback implements ValueProducer {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public FrameCallback(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 22: {
                RdpCameraManager rdpCameraManager = (RdpCameraManager) receiver;
                String text = (String) argument;
                return !rdpCameraManager.closed.get() && Boolean.TRUE.equals(rdpCameraManager.permissions.invoke(text));
            }
            default:
                throw new IllegalStateException("FrameCallback kind " + this.kind + " is not in the build");
        }
    }
}
