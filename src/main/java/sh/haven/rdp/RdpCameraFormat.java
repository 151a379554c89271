package sh.haven.rdp;

/** A redirected camera's frame format. Crosses the FFI as its position, counted from 1. */
public enum RdpCameraFormat {
    NV12, MJPG
}
