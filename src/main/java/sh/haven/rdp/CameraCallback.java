/*
 * Camera contract: lists RdpCameraDevice entries, starts a stream for a device id in an
 * RdpCameraMode and reports success, and stops that stream.
 */
package sh.haven.rdp;

import java.util.List;

public interface CameraCallback {
    Companion INSTANCE = Companion.INSTANCE;

    List<RdpCameraDevice> listCameras();

    boolean startStream(String deviceId, RdpCameraMode mode);

    void stopStream(String deviceId);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {
        }
    }
}
