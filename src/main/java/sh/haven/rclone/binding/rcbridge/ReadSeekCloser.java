/*
 * Read, seek and close operations with long results and no checked exceptions.
 */
package sh.haven.rclone.binding.rcbridge;

public interface ReadSeekCloser {
    void close();
    
    long read(byte[] p);
    
    long seek(long offset, long whence);
}
