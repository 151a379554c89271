/*
 * Immutable pair of profile id and label, with equality defined over both fields.
 */
package unnamed;

public final class SessionInfo2 implements Labeled {
  public final String profileId;

  public final String label;

  public SessionInfo2(String profileId, String label) {
    this.profileId = profileId;
    this.label = label;
  }

  @Override
  public final String getProfileId() {
    return this.profileId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionInfo2)) {
      return false;
    }
    SessionInfo2 info = (SessionInfo2) other;
    if (!ObjectChecks.areEqual(this.profileId, info.profileId)) {
      return false;
    }
    if (!ObjectChecks.areEqual(this.label, info.label)) {
      return false;
    }
    return true;
  }

  @Override
  public final String getLabel() {
    return this.label;
  }

  @Override
  public final int hashCode() {
    // Computes 31 times the profileId hash plus the label hash, which matches the two fields
    // equals compares. A null field makes this throw NullPointerException.
    int profileHash = this.profileId.hashCode() * 31;
    return this.label.hashCode() + profileHash;
  }

  @Override
  public final String toString() {
    return TextUtil.concat("SessionInfo(profileId=", this.profileId, ", label=", this.label, ")");
  }
}
