package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.haven.spice.CursorData;

/**
 * The SPICE session's cursor callback (the first commit's CursorCallbackAdapter): the server's cursor reaches the
 * session's listeners as a Bitmap with its hot spot and position; a cursor that can't be drawn is logged and
 * dropped; after close nothing reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class SpiceCursorTest {
    private static CursorData cursor(int width, int height, boolean visible, byte[] pixels) {
        return new CursorData((short) width, (short) height, (short) 1, (short) 2, 30, 40, visible, pixels, null);
    }

    @Test
    public void cursorReachesTheSessionListenersUntilClosed() {
        List<Object[]> shown = new ArrayList<>();
        List<int[]> positions = new ArrayList<>();
        SpiceSession session = new SpiceSession("spice-1", "127.0.0.1", 5930, null);
        session.onCursor = (bitmap, hotX, hotY) -> shown.add(new Object[] {bitmap, hotX, hotY});
        session.onPointerPosition = (x, y) -> {
            positions.add(new int[] {x, y});
            return null;
        };
        CursorCallbackAdapter adapter = new CursorCallbackAdapter(session);

        adapter.onCursor(cursor(2, 2, true, new byte[] {
                (byte) 255, 0, 0, (byte) 255, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
        assertEquals(1, shown.size());
        Bitmap image = (Bitmap) shown.get(0)[0];
        assertEquals(2, image.getWidth());
        assertEquals(0xffff0000, image.getPixel(0, 0));
        assertEquals(1, shown.get(0)[1]);
        assertEquals(2, shown.get(0)[2]);
        assertEquals(30, positions.get(0)[0]);
        assertEquals(40, positions.get(0)[1]);

        // A hidden cursor shows no image; a cursor whose pixels fall short is logged, not thrown.
        adapter.onCursor(cursor(2, 2, false, new byte[0]));
        assertNull(shown.get(1)[0]);
        adapter.onCursor(cursor(4, 4, true, new byte[3]));
        assertEquals(2, shown.size());

        session.close();
        adapter.onCursor(cursor(2, 2, false, new byte[0]));
        assertEquals(2, shown.size());
    }
}
