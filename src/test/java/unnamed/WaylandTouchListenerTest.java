package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.wayland.WaylandBridge;

@RunWith(RobolectricTestRunner.class)
public class WaylandTouchListenerTest {

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void touchesReachTheCompositorNormalizedToTheViewAsDownMoveUp() {
        WaylandView view = new WaylandView(RuntimeEnvironment.getApplication());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.layout(0, 0, 1000, 2000);
        WaylandTouchListener listener = new WaylandTouchListener(view);
        List<Object[]> events = WaylandBridge.INSTANCE.events;
        synchronized (events) {
            events.clear();
        }

        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 250f, 1000f));
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 500f, 1500f));
        listener.onTouch(view, event(MotionEvent.ACTION_CANCEL, 1000f, 2000f));

        List<Object[]> sent;
        synchronized (events) {
            sent = new ArrayList<>(events);
        }
        assertEquals(3, sent.size());
        assertArrayEquals(new Object[]{1, 0, 0.25f, 0.5f}, sent.get(0));
        assertArrayEquals(new Object[]{1, 2, 0.5f, 0.75f}, sent.get(1));
        assertArrayEquals(new Object[]{1, 1, 1f, 1f}, sent.get(2));
        assertTrue(view.hasFocus());
    }
}
