package unnamed;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A VNC session in 8-bit indexed colour against Debian's Xvnc: the server's colour map reaches the
 * palette (DispatchTask2 kind 12) and the frame's pixels take their colours from it; -retro gives
 * the root window its black and white stipple.
 */
@RunWith(RobolectricTestRunner.class)
public class VncPaletteTest {
    private Process xvnc;

    @After
    public void stop() throws Exception {
        xvnc.destroy();
        xvnc.waitFor();
    }

    @Test
    public void indexedFrameTakesItsColoursFromTheServersColourMap() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        int display = 60;
        while (new File("/tmp/.X11-unix/X" + display).exists() || new File("/tmp/.X" + display + "-lock").exists()) display++;
        xvnc = new ProcessBuilder("Xvnc", ":" + display, "-rfbport", "" + port, "-interface", "127.0.0.1", "-nolisten", "tcp",
                "-SecurityTypes", "None", "-geometry", "64x48", "-depth", "24", "-retro")
                .redirectErrorStream(true).redirectOutput(new File("target/xvnc-palette.log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }

        BlockingQueue<Bitmap> frames = new ArrayBlockingQueue<>(16);
        VncClientConfig config = new VncClientConfig();
        config.setColorDepth(PixelDepth.BPP_8_INDEXED);
        config.setOnScreenUpdate(frame -> {
            frames.offer(frame);
            return Unit.INSTANCE;
        });
        ModeController client = DesktopConnectNamesKt.VncClient(config);
        client.connect(new Socket("127.0.0.1", port), "127.0.0.1");
        Bitmap frame = frames.poll(20, TimeUnit.SECONDS);
        client.shutdown();

        boolean white = false;
        for (int y = 0; y < frame.getHeight() && !white; y++) {
            for (int x = 0; x < frame.getWidth() && !white; x++) {
                white = frame.getPixel(x, y) == 0xffffffff;
            }
        }
        assertTrue("a white stipple pixel from the colour map", white);
    }
}
