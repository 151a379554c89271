package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.wayland.WaylandBridge;

@RunWith(RobolectricTestRunner.class)
public class WaylandViewTest {
    private final WaylandBridge bridge = WaylandBridge.INSTANCE;

    @Before
    public void clearBridge() {
        synchronized (bridge.events) {
            bridge.events.clear();
        }
        bridge.nativeSetSurface(null);
        bridge.nativeSetZoom(1000, false);
    }

    private List<Object[]> keys() {
        synchronized (bridge.events) {
            return new ArrayList<>(bridge.events);
        }
    }

    private static Object[] key(int code, int pressed) {
        return new Object[]{0, code, pressed};
    }

    @Test
    public void theTextureIsTheCompositorsSurfaceSizedToTheViewWithItsZoom() {
        WaylandView view = new WaylandView(RuntimeEnvironment.getApplication());
        view.zoomState.setIntValue(1500);
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        SurfaceTexture texture = new SurfaceTexture(0);

        listener.onSurfaceTextureAvailable(texture, 800, 600);
        assertNotNull(bridge.surface);
        assertEquals(1500, bridge.zoom);
        assertEquals(800, view.widthState.getIntValue());
        assertEquals(600, view.heightState.getIntValue());

        // A height-only change keeps the size; a new width takes both.
        listener.onSurfaceTextureSizeChanged(texture, 800, 400);
        assertEquals(600, view.heightState.getIntValue());
        listener.onSurfaceTextureSizeChanged(texture, 1024, 768);
        assertEquals(1024, view.widthState.getIntValue());
        assertEquals(768, view.heightState.getIntValue());

        assertTrue(listener.onSurfaceTextureDestroyed(texture));
        assertNull(bridge.surface);
    }

    @Test
    public void theKeyboardTypesOnTheDesktopAsEvdevKeyTaps() {
        WaylandView view = new WaylandView(RuntimeEnvironment.getApplication());
        InputConnection input = view.onCreateInputConnection(new EditorInfo());

        // Composing "ab" then "ac" types a, b, then erases both and types a, c; committing the
        // composed text sends nothing more.
        input.setComposingText("ab", 1);
        input.setComposingText("ac", 1);
        input.commitText("ac", 1);
        // "A" is Shift held around the a key.
        input.commitText("A", 1);
        input.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        List<Object[]> sent = keys();
        Object[][] expected = {
                key(30, 1), key(30, 0), key(48, 1), key(48, 0),
                key(14, 1), key(14, 0), key(14, 1), key(14, 0),
                key(30, 1), key(30, 0), key(46, 1), key(46, 0),
                key(42, 1), key(30, 1), key(30, 0), key(42, 0),
                key(28, 1),
        };
        assertEquals(expected.length, sent.size());
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals("event " + i, expected[i], sent.get(i));
        }
    }

    @Test
    public void theKeySenderTapsMappedKeysAndDropsOthers() {
        WaylandKeySender sender = new WaylandKeySender((byte) 7);
        sender.invoke(null, 5);
        sender.invoke(null, 258);
        sender.invoke(null, 300);

        List<Object[]> sent = keys();
        assertEquals(4, sent.size());
        assertArrayEquals(key(103, 1), sent.get(0));
        assertArrayEquals(key(103, 0), sent.get(1));
        assertArrayEquals(key(60, 1), sent.get(2));
    }
}
