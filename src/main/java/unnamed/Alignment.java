package unnamed;

/** {@link PayloadEncoder} under the name the key-exchange and channel builders use. */
public final class Alignment {
    private Alignment() {
    }

    public static byte[] encode(PacketBase struct, long sizeHint) {
        return PayloadEncoder.encode(struct, sizeHint);
    }

    /** A stored Cloudflare Access tunnel config (SshConfig.fromJsonBytes). */
    public static SshConfig decodeConfig(byte[] bytes) {
        return SshConfig.fromJsonBytes(bytes);
    }
}
