/*
 * Immutable value of an active flag with an optional profile id and label, compared, hashed and
 * printed field by field.
 */
package unnamed;

public final class NearCarrierStatus {
    public final boolean active;
    public final String profileId;
    public final String profileLabel;

    public NearCarrierStatus(String profileId, String profileLabel, boolean active) {
        this.active = active;
        this.profileId = profileId;
        this.profileLabel = profileLabel;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise only another NearCarrierStatus with the same
        // active value and null-safe equal strings matches.
        if (this != other) {
            if (other instanceof NearCarrierStatus) {
                NearCarrierStatus status = (NearCarrierStatus) other;
                if (active == status.active && Objects2.areEqual(profileId, status.profileId) && Objects2.areEqual(profileLabel, status.profileLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields combine 31-fold, with nulls counting as 0. The no-arg instance gives 1237 * 31 *
        // 31 = 1188757.
        int result = Boolean.hashCode(active) * 31;
        String profileId = this.profileId;
        int combined = (result + (profileId == null ? 0 : profileId.hashCode())) * 31;
        String profileLabel = this.profileLabel;
        return combined + (profileLabel != null ? profileLabel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return HashUtils.finish(new StringBuilder("NearCarrierStatus(active=").append(active).append(", profileId=").append(profileId)
                .append(", profileLabel="), profileLabel, ")");
    }

    /**
     * Default: inactive, with both strings null.
     */
    public NearCarrierStatus() {
        this(null, null, false);
    }
}
