package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sun.jna.NativeLibrary;

import java.io.File;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.haven.rdp.RdpAudioMode;
import sh.haven.rdp.RdpClientTest;
import sh.haven.rdp.RdpException;
import sh.haven.spice.SpiceClientTest;

/**
 * RDP and SPICE sessions reach the connected state through their bindings and the native
 * stand-ins (stubs/native), and hand the first frame to the tab's frame flow as a Bitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDesktopSessionTest {
    @BeforeClass
    public static void buildStandIns() throws Exception {
        RdpClientTest.buildStandIn();
        SpiceClientTest.buildStandIn();
    }

    private static RdpSession rdpSession(String host) {
        return new RdpSession("rdp-1", host, 3389, "user", "secret", "", 800, 600, true, 32, null, null, null,
                false, RdpAudioMode.DISABLED, null, false, null, false, null, false, null);
    }

    /** The stand-in's count of input calls it took. */
    private static long inputCount(String library, String function) {
        return NativeLibrary.getInstance(new File(library).getAbsolutePath()).getFunction(function).invokeLong(new Object[0]);
    }

    private static Bitmap awaitFrame(MutableStateFlow frames) throws InterruptedException {
        for (int i = 0; i < 100 && frames.getValue() == null; i++) {
            Thread.sleep(50);
        }
        return (Bitmap) frames.getValue();
    }

    @Test
    public void rdpSessionConnectsAndHandsAFrameToTheTab() throws Exception {
        MutableStateFlow frames = StateFlowKt.MutableStateFlow(null);
        CountDownLatch connected = new CountDownLatch(1);
        RdpSession session = rdpSession("127.0.0.1");
        session.onFrame = new FrameUpdater(frames, (byte) 0);
        session.onConnectedListener = (width, height) -> {
            connected.countDown();
            return UnitHolder.INSTANCE;
        };

        session.start();

        assertTrue("connected", connected.await(5, TimeUnit.SECONDS));
        assertEquals(800, session.width);
        assertEquals(600, session.height);
        assertTrue(session.client.isConnected());
        Bitmap frame = awaitFrame(frames);
        assertEquals(800, frame.getWidth());
        assertEquals(600, frame.getHeight());
        assertEquals(1L, session.sessionState.getValue());

        // A tap from the screen: move, press and release reach the engine.
        long before = inputCount("target/native/librdp_transport.so", "rdp_stub_input_count");
        new MouseEventSender(session, (byte) 0).sendMouseButton(10, 20, 1);
        assertEquals(before + 3, inputCount("target/native/librdp_transport.so", "rdp_stub_input_count"));

        session.close();
        assertNull(session.client);
    }

    @Test
    public void refusedRdpConnectionReachesTheErrorListener() throws Exception {
        BlockingQueue<Object> errors = new ArrayBlockingQueue<>(1);
        RdpSession session = rdpSession("");
        session.onErrorListener = errors::add;

        session.start();

        Object error = errors.poll(5, TimeUnit.SECONDS);
        assertTrue(String.valueOf(error), error instanceof RdpException.ConnectionFailed);
        assertFalse(session.client.isConnected());
        session.close();
    }

    @Test
    public void spiceSessionConnectsAndHandsAFrameToTheTab() throws Exception {
        MutableStateFlow frames = StateFlowKt.MutableStateFlow(null);
        CountDownLatch connected = new CountDownLatch(1);
        SpiceSession session = new SpiceSession("spice-1", "127.0.0.1", 5930, "secret", 640, 480);
        session.onFrameBitmap = new FrameUpdater(frames, (byte) 0);
        session.onConnected = (width, height) -> {
            connected.countDown();
            return UnitHolder.INSTANCE;
        };

        session.connect();

        assertTrue("connected", connected.await(5, TimeUnit.SECONDS));
        assertTrue(session.spiceClient.isConnected());
        Bitmap frame = awaitFrame(frames);
        assertEquals(640, frame.getWidth());
        assertEquals(480, frame.getHeight());
        assertEquals(640, session.surfaceWidth);
        assertEquals((Object) 1L, session.frameCount.getValue());

        // A queued key reaches the engine.
        long before = inputCount("target/native/libspice_transport.so", "spice_stub_input_count");
        new PendingInputTask(session, 30, true, (byte) 2).produce();
        assertEquals(before + 1, inputCount("target/native/libspice_transport.so", "spice_stub_input_count"));

        session.close();
        assertNull(session.spiceClient);
    }
}
