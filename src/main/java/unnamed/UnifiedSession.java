/*
 * Holds one session's identity, status and transport as an immutable value, with equality, hashing
 * and text all built from the same seven fields.
 */
package unnamed;

/**
 * An active session from any connection backend.
 */
public final class UnifiedSession {
    /** Internal id of the session. */
    public final String sessionId;
    /** The id of the connection profile. */
    public final String profileId;
    public final String label;
    /** The connection status. */
    public final ConnectionStatus status;
    /** The connection type. */
    public final ConnectionType transport;
    public final String sessionName;
    public final String sessionManagerLabel;

    public UnifiedSession(String sessionId, String profileId, String label, ConnectionStatus status,
            ConnectionType transport, String sessionName, String sessionManagerLabel) {
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.label = label;
        this.status = status;
        this.transport = transport;
        this.sessionName = sessionName;
        this.sessionManagerLabel = sessionManagerLabel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnifiedSession)) {
            return false;
        }
        UnifiedSession other = (UnifiedSession) o;
        // Strings compare through Equality.areEqual, and every field must match for two sessions
        // to be equal.
        if (!Equality.areEqual(sessionId, other.sessionId)) {
            return false;
        }
        if (!Equality.areEqual(profileId, other.profileId)) {
            return false;
        }
        if (!Equality.areEqual(label, other.label)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        if (status != other.status) {
            return false;
        }
        if (transport != other.transport) {
            return false;
        }
        if (!Equality.areEqual(sessionName, other.sessionName)) {
            return false;
        }
        if (!Equality.areEqual(sessionManagerLabel, other.sessionManagerLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sessionId must be non-null because its hashCode is called directly; each step multiplies
        // the running value by 31 before the next field is added.
        int hash = DataClassSupport.addHash(DataClassSupport.addHash(sessionId.hashCode() * 31, 31, profileId), 31, label);
        // status and transport are dereferenced without a check too; after transport the value is
        // (t + (s + h) * 31) * 31, with h the hash of the three strings and s and t the enum
        // hashes.
        int withStatus = (status.hashCode() + hash) * 31;
        int withTransport = (transport.hashCode() + withStatus) * 31;
        String sessionName = this.sessionName;
        // The two trailing names add 0 when null instead of throwing.
        int withName = (withTransport + (sessionName == null ? 0 : sessionName.hashCode())) * 31;
        String sessionManagerLabel = this.sessionManagerLabel;
        return withName + (sessionManagerLabel != null ? sessionManagerLabel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text of the form UnifiedSession(sessionId=a, profileId=b, label=c, status=...,
        // transport=..., sessionName=..., sessionManagerLabel=...) with the fields in declaration
        // order.
        return DataClassSupport.finishString(StringSupport.builderOf("UnifiedSession(sessionId=", sessionId, ", profileId=", profileId, ", label=").append(label).append(", status=")
                .append(status).append(", transport=").append(transport).append(", sessionName=").append(sessionName)
                .append(", sessionManagerLabel="), sessionManagerLabel, ")");
    }
}
