package unnamed;

import android.graphics.Bitmap;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The VNC (RFB 3.3-3.8) client: the first commit's handshake (VncIconsAndUtils.performHandshake: security
 * None, VNC authentication, VeNCrypt, Apple authentication), ServerInit,
 * SetPixelFormat and SetEncodings (Raw, CopyRect, DesktopSize), then the server-message reader
 * thread (DispatchTask2 kind 12), whose FrameSink decodes framebuffer updates into a Bitmap for
 * config.eventHandler and asks for the next one; key, pointer and cut-text events go out through
 * the connection. Errors go to config.statusHandler.
 */
public final class ModeController implements Closeable {
    public final Animator2 config;
    public final Animator2 holder;
    public final ReentrantLock lock = new ReentrantLock();
    public volatile VncConnection connection;
    public volatile boolean running;
    public volatile boolean paused;
    /** Set by shutdown, so the reader's end is not reported as the server's. */
    private volatile boolean stopped;
    public int width;
    public int height;
    public String desktopName;
    private int[] pixels;
    private int buttonMask;
    private int pointerX;
    private int pointerY;

    public ModeController(Animator2 config) {
        this.config = config;
        this.holder = config;
    }

    public void connect(Socket socket, String host) throws Exception {
        VncConnection conn = new VncConnection(socket);
        conn.credentials = config;
        DataInputStream in;
        try {
            VncIconsAndUtils.performHandshake(conn, socket, host);
            // VeNCrypt's TLS sub-types replace the connection's streams, so ServerInit is read after.
            in = new DataInputStream(conn.input);
            conn.output.write(1); // ClientInit: share the desktop
            conn.output.flush();
            width = in.readUnsignedShort();
            height = in.readUnsignedShort();
            in.readFully(new byte[16]); // the server's own pixel format, replaced below
            desktopName = new String(readBytes(in, in.readInt()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            conn.close();
            throw e;
        }
        pixels = new int[width * height];
        PixelDepth depth = config.pixelDepth;
        conn.sendPixelFormat(depth);
        conn.sendEncodings(EncodingType.COPY_RECT.code, EncodingType.RAW.code, EncodingType.DESKTOP_SIZE.code);
        lock.lock();
        try {
            connection = conn;
        } finally {
            lock.unlock();
        }
        stopped = false;
        running = true;
        ResultCallback3 named = config.desktopNameCallback;
        if (named != null) {
            named.invoke(desktopName);
        }
        conn.sendUpdateRequest(false, 0, 0, width, height);
        DispatchTask2 messages = new DispatchTask2(conn, this, new FrameSink(this, conn, depth), (byte) 12);
        Thread reader = new Thread(() -> {
            messages.run();
            readerEnded();
        }, "VncClient");
        reader.setDaemon(true);
        reader.start();
    }

    private static byte[] readBytes(DataInputStream in, int length) throws IOException {
        if (length < 0 || length > 64 << 20) {
            throw new IOException("Bad length " + length);
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    /**
     * After a framebuffer update's rectangles are read: the frame goes to config.eventHandler, and
     * the next incremental update is asked for once the client is no longer paused.
     */
    void frameDone(VncConnection conn) throws InterruptedException {
        ResultCallback3 frames = config.eventHandler;
        if (frames != null) {
            frames.invoke(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        }
        while (paused && running) {
            Thread.sleep(200L);
        }
        conn.sendUpdateRequest(true, 0, 0, width, height);
    }

    /** One rectangle of a framebuffer update into the pixels; 8-bit colour looks its slot up in palette. */
    void readRectangle(DataInputStream in, PixelDepth depth, Map palette) throws IOException {
        int x = in.readUnsignedShort();
        int y = in.readUnsignedShort();
        int w = in.readUnsignedShort();
        int h = in.readUnsignedShort();
        int code = in.readInt();
        Rectangle rect = new Rectangle(x, y, w, h, EncodingType.of(code));
        if (rect.encoding == null) {
            throw new IOException("Unsupported encoding " + code);
        }
        switch (rect.encoding) {
            case RAW: {
                int size = depth.bitsPerPixel / 8;
                byte[] row = new byte[w * size];
                for (int r = 0; r < h; r++) {
                    in.readFully(row);
                    for (int c = 0; c < w; c++) {
                        pixels[(y + r) * width + x + c] = colour(row, c * size, depth, palette);
                    }
                }
                break;
            }
            case COPY_RECT: {
                int sx = in.readUnsignedShort();
                int sy = in.readUnsignedShort();
                int[] copy = new int[w * h];
                for (int r = 0; r < h; r++) {
                    System.arraycopy(pixels, (sy + r) * width + sx, copy, r * w, w);
                }
                for (int r = 0; r < h; r++) {
                    System.arraycopy(copy, r * w, pixels, (y + r) * width + x, w);
                }
                break;
            }
            default:
                width = w;
                height = h;
                pixels = new int[w * h];
        }
    }

    private static int colour(byte[] row, int at, PixelDepth depth, Map palette) {
        if (depth.bitsPerPixel == 32) {
            return 0xff000000 | (row[at + 2] & 0xff) << 16 | (row[at + 1] & 0xff) << 8 | row[at] & 0xff;
        }
        if (depth.bitsPerPixel == 16) {
            int p = (row[at] & 0xff) | (row[at + 1] & 0xff) << 8;
            return 0xff000000 | (p >> 11 & 0x1f) * 255 / 31 << 16 | (p >> 5 & 0x3f) * 255 / 63 << 8 | (p & 0x1f) * 255 / 31;
        }
        Object entry = palette.get((long) (row[at] & 0xff));
        return entry == null ? 0xff000000 : (Integer) entry;
    }

    public void sendKey(int keysym, boolean down) {
        send(conn -> conn.sendKey(keysym, down));
    }

    /** A pointer button held (true) or let go, as the VNC event handler toggles it. */
    public void setToggled(int button, boolean down) {
        sendPointerButton(button, down);
    }

    public void sendPointerMove(int x, int y) {
        pointerX = x;
        pointerY = y;
        send(conn -> conn.sendPointer(buttonMask, x, y));
    }

    /** Button 1 left, 2 middle, 3 right, 4 and 5 the wheel, as RFB's button mask bits 0-4. */
    public void sendPointerButton(int button, boolean down) {
        int bit = 1 << (Math.max(1, Math.min(button, 8)) - 1);
        buttonMask = down ? buttonMask | bit : buttonMask & ~bit;
        send(conn -> conn.sendPointer(buttonMask, pointerX, pointerY));
    }

    public void sendCutText(String text) {
        send(conn -> conn.sendCutText(text));
    }

    private interface Message {
        void sendOn(VncConnection conn);
    }

    private void send(Message message) {
        lock.lock();
        try {
            VncConnection conn = connection;
            if (conn != null && running) {
                message.sendOn(conn);
            }
        } catch (UncheckedIOException e) {
            fail(e.getCause());
        } finally {
            lock.unlock();
        }
    }

    public void fail(Exception e) {
        boolean wasRunning = running;
        shutdown();
        ResultCallback3 errors = config.statusHandler;
        if (wasRunning && errors != null) {
            errors.invoke(e);
        }
    }

    /**
     * The reader has ended (it ends quietly when the server closes the stream): unless the client
     * was shut down first, the connection is closed and its end reported to config.statusHandler.
     */
    private void readerEnded() {
        if (stopped) {
            return;
        }
        shutdown();
        ResultCallback3 errors = config.statusHandler;
        if (errors != null) {
            errors.invoke(new EOFException("The VNC server closed the connection"));
        }
    }

    public void shutdown() {
        stopped = true;
        running = false;
        VncConnection conn = connection;
        if (conn != null) {
            conn.close();
        }
    }

    @Override
    public void close() {
        shutdown();
    }
}
