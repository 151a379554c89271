/*
 * Lists the SSH disconnect reasons with numeric codes 1 to 15 and indexes them by code in BY_CODE.
 */
package unnamed;

import java.util.HashMap;

public enum SshDisconnectReason {
    SSH_DISCONNECT_HOST_NOT_ALLOWED_TO_CONNECT(1L),
    SSH_DISCONNECT_PROTOCOL_ERROR(2L),
    SSH_DISCONNECT_KEY_EXCHANGE_FAILED(3L),
    SSH_DISCONNECT_RESERVED(4L),
    SSH_DISCONNECT_MAC_ERROR(5L),
    SSH_DISCONNECT_COMPRESSION_ERROR(6L),
    SSH_DISCONNECT_SERVICE_NOT_AVAILABLE(7L),
    SSH_DISCONNECT_PROTOCOL_VERSION_NOT_SUPPORTED(8L),
    SSH_DISCONNECT_HOST_KEY_NOT_VERIFIABLE(9L),
    SSH_DISCONNECT_CONNECTION_LOST(10L),
    SSH_DISCONNECT_BY_APPLICATION(11L),
    SSH_DISCONNECT_TOO_MANY_CONNECTIONS(12L),
    SSH_DISCONNECT_AUTH_CANCELLED_BY_USER(13L),
    SSH_DISCONNECT_NO_MORE_AUTH_METHODS_AVAILABLE(14L),
    SSH_DISCONNECT_ILLEGAL_USER_NAME(15L);

    public static final HashMap BY_CODE = new HashMap(15);
    public final byte code;

    private SshDisconnectReason(long l) {
        // The code is narrowed to a byte. Every declared value fits, because they run from 1 to
        // 15.
        this.code = (byte) l;
    }

    static {
        for (SshDisconnectReason reason : values()) {
            // Keys are Long, widened from the byte code, so a lookup must pass a Long such as 5L.
            // An Integer key of 5 finds nothing.
            BY_CODE.put(Long.valueOf(reason.code), reason);
        }
    }
}
