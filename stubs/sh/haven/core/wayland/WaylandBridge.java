package sh.haven.core.wayland;

import android.view.Surface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JNI bridge to the app's native Wayland compositor (a renderer, not served).
 * It keeps what the callers hand it: the output surface, the zoom in thousandths, and the key and
 * touch events in order, so a desktop can be driven without a compositor drawing anything.
 */
public final class WaylandBridge {
    public static final WaylandBridge INSTANCE = new WaylandBridge();
    /** The stand-in is always there; no native library has to load. */
    public static boolean loaded = true;
    public static String loadError;

    public volatile Surface surface;
    public volatile int zoom = 1000;
    public volatile boolean zoomFromUser;
    /** Each event as {kind, a, b}: kind 0 key (code, pressed), kind 1 touch (action, x, y). */
    public final List<Object[]> events = new ArrayList<>();

    private WaylandBridge() {
    }

    public void nativeSetSurface(Surface surface) {
        this.surface = surface;
    }

    public void nativeSetZoom(int zoom, boolean fromUser) {
        this.zoom = zoom;
        this.zoomFromUser = fromUser;
    }

    public void nativeSendKey(int keyCode, int pressed) {
        synchronized (events) {
            events.add(new Object[]{0, keyCode, pressed});
        }
    }

    public void nativeSendTouch(int action, float x, float y) {
        synchronized (events) {
            events.add(new Object[]{1, action, x, y});
        }
    }

    /** Starts the benchmark client executable and returns its pid, or -1 when it cannot start. */
    public int nativeLaunchBenchmark(String path) {
        try {
            return (int) new ProcessBuilder(new File(path).getAbsolutePath()).start().pid();
        } catch (Exception e) {
            return -1;
        }
    }
}
