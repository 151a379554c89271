package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Where the VNC server-message reader (DispatchTask2 kind 12) hands each framebuffer update once
 * its header is read: accept reads the update's rectangles from the connection into the
 * controller's pixels, then the controller publishes the frame and asks for the next one. palette
 * holds the colours of the server's colour map by slot, as SetColourMapEntries fills it; 8-bit
 * pixels are looked up there.
 */
public final class FrameSink {
    public final ModeController controller;
    public final VncConnection connection;
    public final PixelDepth depth;
    public final HashMap<Long, Object> palette = new HashMap<>();

    public FrameSink(ModeController controller, VncConnection connection, PixelDepth depth) {
        this.controller = controller;
        this.connection = connection;
        this.depth = depth;
    }

    public void accept(FramebufferUpdate update) throws IOException, InterruptedException {
        DataInputStream in = new DataInputStream(connection.input);
        for (int i = 0; i < update.numberOfRectangles; i++) {
            controller.readRectangle(in, depth, palette);
        }
        controller.frameDone(connection);
    }
}
