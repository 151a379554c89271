package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/** SSH mpint encoding (RFC 4251 section 5). */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    /** The unsigned big-endian value in bytes as an mpint: 32-bit length, then the shortest two's-complement bytes (none for zero). */
    public static byte[] toSshMpint(byte[] bytes) {
        BigInteger value = new BigInteger(1, bytes);
        byte[] body = value.signum() == 0 ? new byte[0] : value.toByteArray();
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }
}
