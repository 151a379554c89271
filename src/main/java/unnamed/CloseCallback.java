package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback object whose behavior is chosen by kind. Only the kinds whose callers are in the
 * build are here.
 * Kind 25: an encoded camera sample for the RDP camera (receiver) and its stream id (captured),
 * handed to the session unless the camera was closed meanwhile.
 */
public final class CloseCallback implements Function1<Object, Object> {
    public final byte kind;
    public final Object receiver;
    public final Object captured;

    public CloseCallback(Object receiver, Object captured, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 25: {
                RdpCameraManager camera = (RdpCameraManager) this.receiver;
                String channelHex = (String) this.captured;
                byte[] data = (byte[]) p0;
                data.getClass();
                if (!camera.closed.get()) {
                    camera.cameraFactory.invoke(channelHex, data);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CloseCallback kind " + this.kind + " is not in the build");
        }
    }
}
