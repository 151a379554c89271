package unnamed;

import java.util.HashMap;
import java.util.Map;

/** SSH message numbers (RFC 4250 section 4.1, RFC 8308, OpenSSH ping), in the order of their values, then the state machine's action names. */
public enum MessageType {
    SSH_MSG_DISCONNECT(1),
    SSH_MSG_IGNORE(2),
    SSH_MSG_UNIMPLEMENTED(3),
    SSH_MSG_DEBUG(4),
    SSH_MSG_SERVICE_REQUEST(5),
    SSH_MSG_SERVICE_ACCEPT(6),
    SSH_MSG_EXT_INFO(7),
    SSH_MSG_NEWCOMPRESS(8),
    SSH_MSG_KEXINIT(20),
    SSH_MSG_NEWKEYS(21),
    SSH_MSG_KEXDH_INIT(30),
    SSH_MSG_KEXDH_REPLY(31),
    SSH_MSG_KEX_DH_GEX_INIT(32),
    SSH_MSG_KEX_DH_GEX_REPLY(33),
    SSH_MSG_KEX_DH_GEX_REQUEST(34),
    SSH_MSG_USERAUTH_REQUEST(50),
    SSH_MSG_USERAUTH_FAILURE(51),
    SSH_MSG_USERAUTH_SUCCESS(52),
    SSH_MSG_USERAUTH_BANNER(53),
    SSH_MSG_USERAUTH_INFO_REQUEST(60),
    SSH_MSG_USERAUTH_INFO_RESPONSE(61),
    SSH_MSG_GLOBAL_REQUEST(80),
    SSH_MSG_REQUEST_SUCCESS(81),
    SSH_MSG_REQUEST_FAILURE(82),
    SSH_MSG_CHANNEL_OPEN(90),
    SSH_MSG_CHANNEL_OPEN_CONFIRMATION(91),
    SSH_MSG_CHANNEL_OPEN_FAILURE(92),
    SSH_MSG_CHANNEL_WINDOW_ADJUST(93),
    SSH_MSG_CHANNEL_DATA(94),
    SSH_MSG_CHANNEL_EXTENDED_DATA(95),
    SSH_MSG_CHANNEL_EOF(96),
    SSH_MSG_CHANNEL_CLOSE(97),
    SSH_MSG_CHANNEL_REQUEST(98),
    SSH_MSG_CHANNEL_SUCCESS(99),
    SSH_MSG_CHANNEL_FAILURE(100),
    SSH_MSG_PING(192),
    SSH_MSG_PONG(193),

    // The state machine's transition actions (no message number of their own; the KEX and auth
    // transitions list the actions they run by these names).
    ACTIVATE_OUTBOUND_PROTECTION,
    CLEAR_NON_KEX_BEFORE_INITIAL_KEX_INIT,
    DEBUG,
    DISCONNECT,
    ENABLE_STRICT_KEX,
    IGNORE,
    NEGOTIATE_NON_STRICT_KEX,
    RECEIVE_CHANNEL_FAILURE,
    RECEIVE_CHANNEL_OPEN_CONFIRMATION,
    RECEIVE_CHANNEL_OPEN_FAILURE,
    RECEIVE_CHANNEL_SUCCESS,
    RECEIVE_GLOBAL_REQUEST,
    RECEIVE_KEX_DH_GEX_REPLY,
    RECEIVE_KEX_INIT,
    RECEIVE_SERVICE_ACCEPT,
    RECEIVE_USERAUTH_BANNER,
    RECEIVE_VERSION,
    RECORD_NON_KEX_BEFORE_INITIAL_KEX_INIT,
    REKEY_STARTED,
    RESET_OUTBOUND_SEQUENCE,
    SEND_CHANNEL_OPEN,
    SEND_CHANNEL_REQUEST,
    SEND_KEX_EXCHANGE_INIT,
    SEND_KEX_INIT,
    SEND_NEW_KEYS,
    SEND_PROTOCOL_ERROR,
    SEND_USERAUTH_REQUEST,
    SEND_VERSION,
    START_AUTHENTICATION,
    VERIFY_HOST_KEY_POSSESSION,
    VERIFY_KEX_TRANSCRIPT;

    public static final Map<Long, MessageType> byCode = new HashMap<>();

    static {
        for (MessageType type : values()) {
            if (type.code >= 0) {
                byCode.put(type.code, type);
            }
        }
    }

    public final long code;

    MessageType(long code) {
        this.code = code;
    }

    /** A transition action: code -1. */
    MessageType() {
        this(-1);
    }
}
