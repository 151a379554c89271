package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Reads one secret field of a profile; the byte names the field (the values ConnectionProfile's
 * secretFields pass).
 */
public final class SecretFieldReader implements Function1<ConnectionProfile, String> {
    public final byte kind;

    public SecretFieldReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(ConnectionProfile profile) {
        switch (kind) {
            case 17:
                return profile.sshPassword;
            case 18:
                return profile.emailPassword;
            case 19:
                return profile.emailMailboxPassword;
            case 20:
                return profile.openaiApiKey;
            case 21:
                return profile.vncPassword;
            case 22:
                return profile.smbPassword;
            case 23:
                return profile.rdpPassword;
            case 24:
                return profile.spicePassword;
            case 25:
                return profile.glkvmPassword;
            case 26:
                return profile.proxyPassword;
            case 27:
                return profile.spaKey;
            case 28:
                return profile.spaHmacKey;
            default:
                return profile.reticulumPassphrase;
        }
    }
}
