/*
 * Pairs a ConnectionProfile with whether it was newly created, with equality and hashing over both
 * fields.
 */
package unnamed;

public final class ProfileResult {
    public final ConnectionProfile profile;
    public final boolean created;

    public ProfileResult(ConnectionProfile connectionProfile, boolean isNew) {
        this.profile = connectionProfile;
        this.created = isNew;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (this != obj) {
            if (obj instanceof ProfileResult) {
                ProfileResult result = (ProfileResult) obj;
                // A profile match alone is not enough: the same profile with a different created
                // flag compares unequal.
                if (!this.profile.equals(result.profile) || this.created != result.created) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the profile hash plus 1231 for true or 1237 for false; a profile
        // hash of 1 with created true gives 1262.
        return Boolean.hashCode(this.created) + (this.profile.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Result(profile=" + this.profile + ", created=" + this.created + ")";
    }
}
