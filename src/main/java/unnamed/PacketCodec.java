package unnamed;

/**
 * usbredir packet framing (the protocol is little-endian): a header of the packet type, the body's
 * length and the packet id (32 bits, or 64 when both sides have the 64-bit-ids capability), then
 * the type's own header and data as the body.
 */
public final class PacketCodec {
    private PacketCodec() {
    }

    /** Writes value's low 16 bits little-endian into array at offset. */
    public static void putUInt16(int offset, int value, byte[] array) {
        array[offset] = (byte) value;
        array[offset + 1] = (byte) (value >>> 8);
    }

    /** One packet of type with the given id and body; ids64 picks the 64-bit id field. */
    public static byte[] encodeFrame(long id, int type, boolean ids64, byte[] body) {
        int headerLength = ids64 ? 16 : 12;
        byte[] packet = new byte[headerLength + body.length];
        putUInt32(0, type, packet);
        putUInt32(4, body.length, packet);
        putUInt32(8, (int) id, packet);
        if (ids64) {
            putUInt32(12, (int) (id >>> 32), packet);
        }
        System.arraycopy(body, 0, packet, headerLength, body.length);
        return packet;
    }

    private static void putUInt32(int offset, int value, byte[] array) {
        putUInt16(offset, value, array);
        putUInt16(offset + 2, value >>> 16, array);
    }
}
