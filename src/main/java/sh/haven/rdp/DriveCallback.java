package sh.haven.rdp;

/** Serves the files of a redirected drive to the server. */
public interface DriveCallback {
    void closePath(String path);

    RdpDriveStatus createFile(String path, boolean ifNotExist);

    RdpDriveStatus deletePath(String path, boolean isDir);

    RdpDriveListResult listDir(String path);

    RdpDriveStatus mkdir(String path);

    RdpDriveReadResult readAt_7pzH9BY(String path, long offset, int maxLen);

    RdpDriveStatus renamePath(String fromPath, String toPath, boolean replaceIfExists);

    RdpDriveEntry stat(String path);

    RdpDriveStatus truncate_2TYgG_w(String path, long size);

    RdpDriveWriteResult writeAt_z13BHRw(String path, long offset, byte[] data);
}
