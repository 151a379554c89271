package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** One RFB connection's streams and the client-to-server messages; writes from any thread are serialised. */
public final class VncConnection {
    public final Socket socket;
    public InputStream input;
    public OutputStream output;
    public RfbVersion version;
    /** The settings whose username and password the handshake sends. */
    public Animator2 credentials;

    public VncConnection(Socket socket) throws IOException {
        this.socket = socket;
        this.input = new BufferedInputStream(socket.getInputStream());
        this.output = socket.getOutputStream();
    }

    /** Write failures come out unchecked, so key senders such as PendingInputTask need no handler. */
    private synchronized void send(byte[] message) {
        try {
            output.write(message);
            output.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] message(int size, int type) {
        byte[] m = new byte[size];
        m[0] = (byte) type;
        return m;
    }

    private static void putShort(byte[] m, int at, int value) {
        m[at] = (byte) (value >> 8);
        m[at + 1] = (byte) value;
    }

    private static void putInt(byte[] m, int at, int value) {
        putShort(m, at, value >>> 16);
        putShort(m, at + 2, value);
    }

    /** SetPixelFormat: true colour with 8-bit-aligned shifts, or a server colour map. */
    public void sendPixelFormat(PixelDepth depth) {
        byte[] m = message(20, 0);
        m[4] = (byte) depth.bitsPerPixel;
        m[5] = (byte) depth.depth;
        m[6] = 0; // little-endian pixels
        m[7] = (byte) (depth.trueColour ? 1 : 0);
        if (depth.trueColour) {
            int bits = depth.bitsPerPixel == 16 ? 5 : 8;
            int green = depth.bitsPerPixel == 16 ? 6 : 8;
            putShort(m, 8, (1 << bits) - 1);
            putShort(m, 10, (1 << green) - 1);
            putShort(m, 12, (1 << bits) - 1);
            m[14] = (byte) (bits + green);
            m[15] = (byte) bits;
            m[16] = 0;
        }
        send(m);
    }

    public void sendEncodings(int... encodings) {
        byte[] m = message(4 + 4 * encodings.length, 2);
        putShort(m, 2, encodings.length);
        for (int i = 0; i < encodings.length; i++) {
            putInt(m, 4 + 4 * i, encodings[i]);
        }
        send(m);
    }

    public void sendUpdateRequest(boolean incremental, int x, int y, int width, int height) {
        byte[] m = message(10, 3);
        m[1] = (byte) (incremental ? 1 : 0);
        putShort(m, 2, x);
        putShort(m, 4, y);
        putShort(m, 6, width);
        putShort(m, 8, height);
        send(m);
    }

    public void sendKey(int keysym, boolean down) {
        byte[] m = message(8, 4);
        m[1] = (byte) (down ? 1 : 0);
        putInt(m, 4, keysym);
        send(m);
    }

    /** A key event, under the name the VNC event handler's key task uses. */
    public void update(int keysym, boolean down) {
        sendKey(keysym, down);
    }

    public void sendPointer(int buttonMask, int x, int y) {
        byte[] m = message(6, 5);
        m[1] = (byte) buttonMask;
        putShort(m, 2, x);
        putShort(m, 4, y);
        send(m);
    }

    /** ClientCutText in Latin-1, as RFB carries it. */
    public void sendCutText(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        byte[] m = message(8 + bytes.length, 6);
        putInt(m, 4, bytes.length);
        System.arraycopy(bytes, 0, m, 8, bytes.length);
        send(m);
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
