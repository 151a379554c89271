package unnamed;

import java.util.HashMap;
import java.util.Map;

/** SSH_MSG_DISCONNECT reason codes (RFC 4250 section 4.2.2). */
public enum ReasonCode {
    HOST_NOT_ALLOWED_TO_CONNECT(1),
    PROTOCOL_ERROR(2),
    KEY_EXCHANGE_FAILED(3),
    RESERVED(4),
    MAC_ERROR(5),
    COMPRESSION_ERROR(6),
    SERVICE_NOT_AVAILABLE(7),
    PROTOCOL_VERSION_NOT_SUPPORTED(8),
    HOST_KEY_NOT_VERIFIABLE(9),
    CONNECTION_LOST(10),
    BY_APPLICATION(11),
    TOO_MANY_CONNECTIONS(12),
    AUTH_CANCELLED_BY_USER(13),
    NO_MORE_AUTH_METHODS_AVAILABLE(14),
    ILLEGAL_USER_NAME(15);

    public static final Map<Long, ReasonCode> byCode = new HashMap<>();

    static {
        for (ReasonCode reason : values()) {
            byCode.put(reason.code, reason);
        }
    }

    public final long code;

    ReasonCode(long code) {
        this.code = code;
    }
}
