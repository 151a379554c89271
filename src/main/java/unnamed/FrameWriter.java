package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Frames the Shizuku bridge writes to its client, in the shape the bridge reads frames: a type
 * byte, an int length and the payload. Type 17 is shell output, 18 error output, 19 a message,
 * 20 the exit code (a 4-byte int). write sends a usbredir packet that is already encoded.
 */
public final class FrameWriter {
    private FrameWriter() {
    }

    public static void writeFrame(OutputStream out, int type, int length, byte[] payload) throws IOException {
        if (length < 0 || length > 65536) {
            throw new IllegalArgumentException("Frame payload out of range: " + length);
        }
        synchronized (out) {
            DataOutputStream data = new DataOutputStream(out);
            data.writeByte(type);
            data.writeInt(length);
            data.write(payload, 0, length);
            data.flush();
        }
    }

    /** A message; longer than 65536 bytes it is cut there. */
    public static void writeText(OutputStream out, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeFrame(out, 19, Math.min(bytes.length, 65536), bytes);
    }

    /**
     * Writes one whole usbredir packet to out while holding lock, so that packets written from
     * several threads do not interleave.
     */
    public static void write(Object lock, DataOutputStream out, byte[] packet) throws IOException {
        synchronized (lock) {
            out.write(packet);
            out.flush();
        }
    }

    public static void writeExitCode(OutputStream out, int code) throws IOException {
        writeFrame(out, 20, 4, new byte[] {(byte) (code >>> 24), (byte) (code >>> 16), (byte) (code >>> 8), (byte) code});
    }
}
