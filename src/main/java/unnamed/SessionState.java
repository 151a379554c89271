/*
 * Immutable snapshot of one session: its identifiers, label, connection status, destination hash
 * and optional Reticulum and SFTP session objects. copy$default builds a new instance with some
 * fields replaced. Equality, hashing and toString cover all seven fields.
 */
package unnamed;

public final class SessionState {
    public final String sessionId;
    public final String profileId;
    public final String label;
    public final ConnectionState status;
    public final String destinationHash;
    public final ReticulumSession reticulumSession;
    public final SftpClient2 sftpSession;

    public SessionState(String str, String str2, String str3, ConnectionState connectionState, String str4, ReticulumSession reticulumSession, SftpClient2 sftpClient2) {
        // profileId, label and destinationHash go to HashUtils.checkNotNull. sessionId, status and
        // the two session objects are not passed to it.
        HashUtils.checkNotNull(str2, str3, str4);
        this.sessionId = str;
        this.profileId = str2;
        this.label = str3;
        this.status = connectionState;
        this.destinationHash = str4;
        this.reticulumSession = reticulumSession;
        this.sftpSession = sftpClient2;
    }

    /**
     * Bit flags in i choose which of the three replaceable fields keep their old value: 8 for
     * status, 32 for reticulumSession and 64 for sftpSession. A set bit keeps the old value, and a
     * clear bit takes the argument. For example, i = 8 | 64 keeps status and sftpSession and
     * replaces only reticulumSession. The other four fields are always copied.
     */
    public static SessionState copy$default(SessionState sessionState, ConnectionState connectionState, ReticulumSession reticulumSession, SftpClient2 sftpClient2, int i) {
        String str = sessionState.sessionId;
        String str2 = sessionState.profileId;
        String str3 = sessionState.label;
        ConnectionState connectionState2 = (i & 8) != 0 ? sessionState.status : connectionState;
        String str4 = sessionState.destinationHash;
        ReticulumSession reticulumSession2 = (i & 32) != 0 ? sessionState.reticulumSession : reticulumSession;
        SftpClient2 sftpClient22 = (i & 64) != 0 ? sessionState.sftpSession : sftpClient2;
        return new SessionState(str, str2, str3, connectionState2, str4, reticulumSession2, sftpClient22);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) obj;
        // sessionId is compared with equals directly, so it must not be null here. Status is
        // compared with ==, and the other fields go through Objects2.areEqual.
        return this.sessionId.equals(sessionState.sessionId) && Objects2.areEqual(this.profileId, sessionState.profileId) && Objects2.areEqual(this.label, sessionState.label) && this.status == sessionState.status && Objects2.areEqual(this.destinationHash, sessionState.destinationHash) && Objects2.areEqual(this.reticulumSession, sessionState.reticulumSession) && Objects2.areEqual(this.sftpSession, sessionState.sftpSession);
    }

    @Override
    public final int hashCode() {
        int prefixHash = HashUtils.hashStep(HashUtils.hashStep(this.sessionId.hashCode() * 31, 31, this.profileId), 31, this.label);
        int statusHash = HashUtils.hashStep((this.status.hashCode() + prefixHash) * 31, 31, this.destinationHash);
        ReticulumSession reticulumSession = this.reticulumSession;
        // A null session object contributes 0 at its step of the 31-based hash chain.
        int sessionHash = (statusHash + (reticulumSession == null ? 0 : reticulumSession.hashCode())) * 31;
        SftpClient2 sftpClient2 = this.sftpSession;
        return sessionHash + (sftpClient2 != null ? sftpClient2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilders.start("SessionState(sessionId=", this.sessionId, ", profileId=", this.profileId, ", label=")
                .append(this.label).append(", status=").append(this.status)
                .append(", destinationHash=").append(this.destinationHash)
                .append(", reticulumSession=").append(this.reticulumSession)
                .append(", sftpSession=").append(this.sftpSession).append(")").toString();
    }
}
