/*
 * Prepares usbfs transfer blocks in JNA native memory, and rejects negative usbfs descriptors
 * before a request is built.
 */
package unnamed;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

public abstract class UsbfsTransferHelper {
    public static final Provider3 defaultCodec = new Provider3(new LoaderPolicy((byte) 11));

    // Lays out a usbfs URB in memory, followed by one 12-byte descriptor per packet starting at offset 56.
    public static void initUrbBuffer(
            final Memory memory,
            final Memory backing,
            final int endpoint,
            final int packetLength,
            final int packetCount,
            final int originalId
    ) {
        memory.getClass();
        backing.getClass();
        // clear zeroes the whole block, so the zero writes below only restate it. The block must
        // hold 56 + 12 × packetCount bytes.
        memory.clear();

        memory.setByte(0L, (byte) 0);
        memory.setByte(1L, (byte) endpoint);
        memory.setInt(4L, 0);
        memory.setInt(8L, 2);
        memory.setPointer(16L, backing);
        // Offset 24 holds the total length and offset 36 the packet count; 3 packets of 188 bytes
        // give 564.
        memory.setInt(24L, packetLength * packetCount);
        memory.setInt(28L, 0);
        memory.setInt(32L, 0);
        memory.setInt(36L, packetCount);
        memory.setInt(40L, 0);
        memory.setInt(44L, 0);

        // Offset 48 holds originalId + 1, stored as a pointer value.
        memory.setPointer(48L, Pointer.createConstant(originalId + 1L));

        for (int i = 0; i < packetCount; i++) {
            // Descriptor i starts at 56 + 12i and holds its length followed by two zeroed ints, so
            // 3 packets occupy bytes 56 to 91.
            long descriptorOffset = i * 12L;

            memory.setInt(
                    56L + descriptorOffset,
                    packetLength
            );
            memory.setInt(
                    60L + descriptorOffset,
                    0
            );
            memory.setInt(
                    descriptorOffset + 64L,
                    0
            );
        }
    }

    public static void failWithValue(long value) {
        // Always ends in ClassCastException once defaultCodec.getValue() is null-checked, so this
        // method never returns normally.
        defaultCodec.getValue().getClass();
        throw new ClassCastException();
    }

    public static void submitUsbfsRequest(int usbfsFd, int requestCode) {
        if (usbfsFd >= 0) {
            Memory arg = new Memory(4L);
            arg.setInt(0L, requestCode);
            failWithValue(2147767567L);
            throw null;
        }
        throw new IllegalArgumentException("invalid usbfs fd " + usbfsFd);
    }
}
