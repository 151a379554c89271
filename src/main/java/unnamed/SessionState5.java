/*
 * Immutable record of one session: its session and profile ids, label, engine, status and optional
 * error message. It provides field-by-field equality and a copy that replaces only the status and
 * error.
 */
package unnamed;

public final class SessionState5 {
    public final String sessionId;
    public final String profileId;
    public final String label;
    public final EngineKey engine;
    public final SessionState4 status;
    public final String errorMessage;

    /**
     * getClass() rejects a null profileId, label or engine with NullPointerException; sessionId,
     * status and errorMessage are stored without checks.
     */
    public SessionState5(String sessionId, String profileId, String label, EngineKey engine, SessionState4 status, String errorMessage) {
        profileId.getClass();
        label.getClass();
        engine.getClass();
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.label = label;
        this.engine = engine;
        this.status = status;
        this.errorMessage = errorMessage;
    }

    /**
     * Keeps the ids, label and engine of state and swaps in the given status and errorMessage. A
     * null profileId, label or engine in state fails here before the constructor is reached.
     */
    public static SessionState5 copyWithStatus(SessionState5 state, SessionState4 status, String errorMessage) {
        String sessionId = state.sessionId;
        String profileId = state.profileId;
        String label = state.label;
        EngineKey engine = state.engine;
        profileId.getClass();
        label.getClass();
        engine.getClass();
        return new SessionState5(sessionId, profileId, label, engine, status, errorMessage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionState5)) return false;
        SessionState5 other = (SessionState5) obj;
        // sessionId is dereferenced here and in hashCode, so both expect it to be non-null.
        if (!this.sessionId.equals(other.sessionId)) return false;
        if (!Objects2.equal(this.profileId, other.profileId)) return false;
        if (!Objects2.equal(this.label, other.label)) return false;
        // engine and status are compared by reference, not with equals.
        if (this.engine != other.engine) return false;
        if (this.status != other.status) return false;
        return Objects2.equal(this.errorMessage, other.errorMessage);
    }

    @Override
    public final int hashCode() {
        int result = this.sessionId.hashCode();
        result = HashUtils.combine(result * 31, 31, this.profileId);
        result = HashUtils.combine(result, 31, this.label);
        result = (this.engine.hashCode() + result) * 31;
        result = (this.status.hashCode() + result) * 31;
        // A null errorMessage contributes 0 to the hash.
        result = result + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The printed name is SessionState, not the class name.
        return Concat.startBuilder("SessionState(sessionId=", this.sessionId, ", profileId=", this.profileId, ", label=").append(this.label).append(", engine=")
                .append(this.engine).append(", status=").append(this.status).append(", errorMessage=").append(this.errorMessage).append(")").toString();
    }
}
