/*
 * Two message constants, each with a numeric code, plus a code-to-constant map that is filled once
 * when the class loads.
 */
package unnamed;

import java.util.HashMap;

public enum SshKexMessage {
    SSH_MSG_KEX_ECDH_INIT(30),
    SSH_MSG_KEX_ECDH_REPLY(31);

    public static final HashMap byCode;
    static {
        byCode = new HashMap(2);
        SshKexMessage[] values = values();
        for (SshKexMessage value : values) {
            // The byte code is widened to long and boxed as a Long key, so lookups need Long keys
            // such as 30L; Integer or Byte keys find nothing.
            long code = value.code;
            byCode.put(code, value);
        }
    }
    public final byte code;
    SshKexMessage(long code) {
        this.code = (byte) code;
    }
}
