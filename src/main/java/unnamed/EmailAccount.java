/*
 * Immutable value pairing a profile id with a label. Both must be non-null when it is built.
 * Equality, hashing and text form use exactly these two fields, so instances compare by content
 * when used as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAccount {
    public final String profileId;
    public final String label;

    public EmailAccount(String profileId, String label) {
        // Calling getClass on a null argument throws NullPointerException before any field is
        // assigned.
        profileId.getClass();
        label.getClass();
        this.profileId = profileId;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailAccount)) {
            return false;
        }
        EmailAccount emailAccount = (EmailAccount) other;
        if (!Intrinsics.areEqual(this.profileId, emailAccount.profileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, emailAccount.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The profileId hash times 31 plus the label hash, consistent with equals.
        return this.label.hashCode() + (this.profileId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringFormat.concat("EmailAccount(profileId=", this.profileId, ", label=", this.label, ")");
    }
}
