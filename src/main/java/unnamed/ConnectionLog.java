/*
 * Holds an immutable record of one connection attempt: profile, timestamp, duration, status,
 * details and an optional verbose log. Both constructors fill the same seven final fields, and
 * equals, hashCode and toString cover all of them.
 */
package unnamed;

/**
 * Log entry for a connection attempt.
 */
public final class ConnectionLog {

    public final long id;
    public final String profileId;
    public final long timestamp;
    public final long durationMs;
    public final ConnectionStatus2 status;
    public final String details;
    public final String verboseLog;

    /** A row read without its verbose log (the summary list's column set). */
    public ConnectionLog(long id, String profileId, long timestamp, long durationMs, ConnectionStatus2 status, String details) {
        // Reorders the arguments into the seven-argument form, where profileId comes after status,
        // and leaves verboseLog null.
        this(id, timestamp, durationMs, status, profileId, details, null);
    }

    /**
     * The parameter order differs from the field order: profileId is fifth, after status, and it
     * shares the String type with details and verboseLog.
     */
    public ConnectionLog(long id, long timestamp, long durationMs, ConnectionStatus2 status, String profileId, String details, String verboseLog) {
        this.id = id;
        this.profileId = profileId;
        this.timestamp = timestamp;
        this.durationMs = durationMs;
        this.status = status;
        this.details = details;
        this.verboseLog = verboseLog;
    }

    /**
     * Two entries are equal only when all seven fields match; status is compared by reference and
     * the String fields through Objects2.equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionLog)) return false;
        ConnectionLog connectionLog = (ConnectionLog) o;
        if (this.id != connectionLog.id) return false;
        if (!Objects2.equal(this.profileId, connectionLog.profileId)) return false;
        if (this.timestamp != connectionLog.timestamp) return false;
        if (this.durationMs != connectionLog.durationMs) return false;
        if (this.status != connectionLog.status) return false;
        if (!Objects2.equal(this.details, connectionLog.details))
            return false;
        return Objects2.equal(this.verboseLog, connectionLog.verboseLog);
    }

    public int hashCode() {
        int result = Long.hashCode(this.id);
        // profileId and status are hashed without a null check, so hashCode needs both to be
        // non-null; details and verboseLog add 0 when null.
        result = 31 * result + this.profileId.hashCode();
        result = 31 * result + Long.hashCode(this.timestamp);
        result = 31 * result + Long.hashCode(this.durationMs);
        result = 31 * result + this.status.hashCode();
        result = 31 * result + (this.details == null ? 0 : this.details.hashCode());
        result = 31 * result + (this.verboseLog != null ? this.verboseLog.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ConnectionLog(id=" + this.id + ", profileId=" + this.profileId + ", timestamp=" + this.timestamp + ", durationMs=" + this.durationMs + ", status=" + this.status + ", details=" + this.details + ", verboseLog=" + this.verboseLog + ")";
    }
}
