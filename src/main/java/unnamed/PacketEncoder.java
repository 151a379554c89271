package unnamed;

/** {@link PayloadEncoder} under the name some builders use. */
public final class PacketEncoder {
    private PacketEncoder() {
    }

    public static byte[] encode(PacketBase struct, long sizeHint) {
        return PayloadEncoder.encode(struct, sizeHint);
    }
}
