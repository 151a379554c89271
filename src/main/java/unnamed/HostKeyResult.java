/*
 * Immutable pair of host key and user key strings, either of which may be null, with value
 * equality over both fields and a toString labelled Success.
 */
package unnamed;

public final class HostKeyResult implements LoginOutcome {
    public final String hostKey;
    public final String userKey;

    public HostKeyResult(String hostKey, String userKey) {
        this.hostKey = hostKey;
        this.userKey = userKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostKeyResult)) {
            return false;
        }
        HostKeyResult result = (HostKeyResult) other;
        if (!Objects2.areEqual(this.hostKey, result.hostKey)) {
            return false;
        }
        return Objects2.areEqual(this.userKey, result.userKey);
    }

    public final int hashCode() {
        String hostKey = this.hostKey;
        // Computes 31 * hash(hostKey) + hash(userKey), a null counting as 0, so objects equal
        // under equals hash alike.
        int result = (hostKey == null ? 0 : hostKey.hashCode()) * 31;
        String userKey = this.userKey;
        return result + (userKey != null ? userKey.hashCode() : 0);
    }

    public final String toString() {
        return Strings.concat5("Success(hostKey=", this.hostKey, ", userKey=", this.userKey, ")");
    }
}
