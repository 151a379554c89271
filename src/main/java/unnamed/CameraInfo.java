package unnamed;

import java.util.List;

/** A camera the RDP camera source offers: its id, lens facing (0 front, 1 back, 2 external) and modes. */
public final class CameraInfo {
    public final String id;
    public final int facing;
    public final List modes;

    public CameraInfo(String id, int facing, List modes) {
        this.id = id;
        this.facing = facing;
        this.modes = modes;
    }
}
