/*
 * An immutable value pairing a client name with a creation time. Two instances are equal only when
 * both fields match, and hashCode is built from the same two fields, so it is consistent with
 * equals.
 */
package unnamed;

public final class SessionInfo3 {
    public final String clientName;
    public final long createdAt;

    public SessionInfo3(String clientName, long createdAt) {
        // Calling getClass throws NullPointerException at once for a null name.
        clientName.getClass();
        this.clientName = clientName;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInfo3)) {
            return false;
        }
        SessionInfo3 sessionInfo3 = (SessionInfo3) obj;
        if (!ObjectChecks.areEqual(this.clientName, sessionInfo3.clientName) || this.createdAt != sessionInfo3.createdAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hash = name hash × 31 + Long.hashCode(createdAt); for example, name hash 2 and createdAt
        // 5 give 67.
        int hashCode = this.clientName.hashCode() * 31;
        return Long.hashCode(this.createdAt) + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringJoin.startBuilder("Session(clientName=", this.clientName, this.createdAt, ", createdAt=").append(")").toString();
    }
}
