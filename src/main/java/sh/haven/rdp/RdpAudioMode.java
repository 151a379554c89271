package sh.haven.rdp;

/** Where the session's sound plays. Crosses the FFI as its position, counted from 1. */
public enum RdpAudioMode {
    PLAY_ON_DEVICE, PLAY_ON_SERVER, DISABLED
}
