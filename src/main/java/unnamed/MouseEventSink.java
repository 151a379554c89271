/*
 * Declares a closeable target for key presses, mouse buttons at x and y, moves by dx and dy, wheel
 * deltas, flushing and release.
 */
package unnamed;

import java.io.Closeable;

public interface MouseEventSink extends Closeable {
    void flush();

    void sendKey(int keyCode, boolean isDown);

    void sendMouseButton(int button, int x, int y);

    void sendMouseMove(int dx, int dy);

    void sendMouseWheel(int delta);

    void release();
}
