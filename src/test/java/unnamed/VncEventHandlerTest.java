package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app window's VNC client from TaskRegistry: Xvnc's framebuffer update reaches the frame
 * handler, and the server going away reaches the error handler.
 */
@RunWith(RobolectricTestRunner.class)
public class VncEventHandlerTest {
    private Process xvnc;

    @After
    public void stop() throws Exception {
        if (xvnc != null) {
            xvnc.destroy();
            xvnc.waitFor();
        }
    }

    @Test
    public void framebufferUpdateAndLostServerReachTheHandlers() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        int display = 70;
        while (new File("/tmp/.X11-unix/X" + display).exists() || new File("/tmp/.X" + display + "-lock").exists()) display++;
        xvnc = new ProcessBuilder("Xvnc", ":" + display, "-rfbport", "" + port, "-interface", "127.0.0.1", "-nolisten", "tcp",
                "-SecurityTypes", "None", "-geometry", "320x240", "-depth", "24")
                .redirectErrorStream(true).redirectOutput(new File("target/xvnc-handler.log")).start();
        for (int i = 0; i < 100 && !listening(port); i++) Thread.sleep(100);

        StateHolder4 holder = new TaskRegistry().getOrCreate(port, "app-window", "127.0.0.1");

        Bitmap frame = (Bitmap) await(holder.nativeHandle);
        assertEquals(320, frame.getWidth());
        assertEquals(240, frame.getHeight());

        xvnc.destroy();
        xvnc.waitFor();
        assertNotNull("error reported", await(holder.disposed));
        assertEquals(Boolean.FALSE, holder.isLoading.getValue());
        holder.job.close();
    }

    private static boolean listening(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static Object await(ValueStateFlow flow) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (flow.getValue() == null && System.currentTimeMillis() < deadline) Thread.sleep(50);
        return flow.getValue();
    }
}
