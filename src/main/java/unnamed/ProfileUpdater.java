package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Makes a copy of a profile with another SSH password (29) or Reticulum passphrase (28), the two
 * secret fields ConnectionProfile's secretFields give this writer.
 */
public final class ProfileUpdater implements Function2<ConnectionProfile, String, ConnectionProfile> {
    public final byte kind;

    public ProfileUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public ConnectionProfile invoke(ConnectionProfile profile, String value) {
        if (kind == 29) {
            return SecretFieldWriter.copyWith(profile, "sshPassword", value);
        }
        return SecretFieldWriter.copyWith(profile, "reticulumPassphrase", value);
    }
}
