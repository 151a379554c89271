package unnamed;

import java.nio.BufferOverflowException;
import java.util.Arrays;

/** Checks a wire structure and writes it into a new byte array. */
public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    /** sizeHint is the first buffer size tried; a structure that does not fit gets a larger one. */
    public static byte[] encode(PacketBase struct, long sizeHint) {
        struct.check();
        long size = sizeHint;
        while (true) {
            BinaryBuffer out = new BinaryBuffer(size);
            try {
                struct.writeTo(out);
                // Structures written into child buffers (bodies sized to the rest of the packet)
                // are copied back into out.
                out.detach(null);
                return Arrays.copyOf(out.buffer.array(), out.buffer.position());
            } catch (BufferOverflowException e) {
                size *= 2;
            }
        }
    }
}
