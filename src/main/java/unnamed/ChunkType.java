package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Message numbers of the Diffie-Hellman group exchange (RFC 4419 section 5), in the order of their values. */
public enum ChunkType {
    SSH_MSG_KEX_DH_GEX_REQUEST_OLD(30),
    SSH_MSG_KEX_DH_GEX_GROUP(31),
    SSH_MSG_KEX_DH_GEX_INIT(32),
    SSH_MSG_KEX_DH_GEX_REPLY(33),
    SSH_MSG_KEX_DH_GEX_REQUEST(34);

    public static final Map<Long, ChunkType> byValue = new HashMap<>();

    static {
        for (ChunkType type : values()) {
            byValue.put(type.value, type);
        }
    }

    public final long value;

    ChunkType(long value) {
        this.value = value;
    }
}
