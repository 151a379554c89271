/*
 * Callback receiving the bytes read so far, the total and a speed value.
 */
package unnamed;

public interface ProgressListener {

    void onProgress(long bytesRead, long bytesTotal, float speed);
}
