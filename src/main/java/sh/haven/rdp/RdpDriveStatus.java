package sh.haven.rdp;

/** The outcome of a redirected-drive request. Crosses the FFI as its position, counted from 1. */
public enum RdpDriveStatus {
    OK, NOT_FOUND, PATH_NOT_FOUND, ACCESS_DENIED, ALREADY_EXISTS, IS_A_DIRECTORY, NOT_A_DIRECTORY, DIRECTORY_NOT_EMPTY, IO_ERROR
}
