/*
 * Value holder pairing a ConnectionProfile with an optional session name and startup command, with
 * field-by-field equality, hashing and a readable toString. The profile is dereferenced directly
 * in equals and hashCode, so it must be non-null; the two strings may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectConfirm {
    public final ConnectionProfile profile;
    public final String sessionName;
    public final String startupCommand;

    public ConnectConfirm(ConnectionProfile connectionProfile, String sessionName, String startupCommand) {
        this.profile = connectionProfile;
        this.sessionName = sessionName;
        this.startupCommand = startupCommand;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectConfirm)) {
            return false;
        }
        ConnectConfirm connectConfirm = (ConnectConfirm) obj;
        // Profile equality uses its own equals; the strings go through Intrinsics.areEqual, so two
        // null names compare equal.
        return this.profile.equals(connectConfirm.profile) && Intrinsics.areEqual(this.sessionName, connectConfirm.sessionName) && Intrinsics.areEqual(this.startupCommand, connectConfirm.startupCommand);
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold, with null strings counted as 0: profile hash p, name hash
        // n and command hash c give (p*31 + n)*31 + c.
        int hashCode = this.profile.hashCode() * 31;
        String str = this.sessionName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.startupCommand;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return HashCombiner.finish(new StringBuilder("ConnectConfirm(profile=").append(this.profile).append(", sessionName=").append(this.sessionName)
                .append(", startupCommand="), this.startupCommand, ")");
    }
}
