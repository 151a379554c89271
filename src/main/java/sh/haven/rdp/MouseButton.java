package sh.haven.rdp;

/** A mouse button sent to the server. Crosses the FFI as its position, counted from 1. */
public enum MouseButton {
    LEFT, RIGHT, MIDDLE
}
