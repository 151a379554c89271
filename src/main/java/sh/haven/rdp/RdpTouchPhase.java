package sh.haven.rdp;

/** Where a touch point is in its contact. Crosses the FFI as its position, counted from 1. */
public enum RdpTouchPhase {
    DOWN, MOVE, UP, CANCEL
}
