/*
 * Immutable snapshot of one session's connection: identifiers, status, server address, mosh port
 * and key, plus the live MoshSession, SSH client, verbose log queue and UDP socket provider.
 * Changes are made by building a new instance through copy. copy takes replacement values and a
 * bit mask naming the fields to keep. equals and hashCode cover all twelve fields, including the
 * live objects, so two snapshots match only when they hold the same or equal session objects.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.ConcurrentLinkedQueue;

import sh.haven.mosh.network.UdpSocketProvider;

public final class SessionState9 {
    public final String sessionId;
    public final String profileId;
    public final String label;
    public final ConnectionState7 status;
    public final String serverIp;
    public final int moshPort;
    public final String moshKey;
    public final MoshSession moshSession;
    public final String initialCommand;
    public final Closeable sshClient;
    public final ConcurrentLinkedQueue verboseBuffer;
    public final UdpSocketProvider socketProvider;

    /**
     * profileId and label must be non-null: getClass() throws NullPointerException before any
     * field is assigned. sessionId, status, serverIp and moshKey are not checked here, but equals
     * and hashCode call methods on them, so they must be non-null too.
     */
    public SessionState9(String sessionId, String profileId, String label, ConnectionState7 status, String serverIp, int moshPort, String moshKey, MoshSession moshSession, String initialCommand, Closeable sshClient, ConcurrentLinkedQueue verboseBuffer, UdpSocketProvider socketProvider) {
        profileId.getClass();
        label.getClass();
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.label = label;
        this.status = status;
        this.serverIp = serverIp;
        this.moshPort = moshPort;
        this.moshKey = moshKey;
        this.moshSession = moshSession;
        this.initialCommand = initialCommand;
        this.sshClient = sshClient;
        this.verboseBuffer = verboseBuffer;
        this.socketProvider = socketProvider;
    }

    // a bit set in mask keeps the current value of the matching field
    public static SessionState9 copy(SessionState9 state, ConnectionState7 status, String serverIp, int moshPort, String moshKey, MoshSession moshSession, String initialCommand, Closeable sshClient, ConcurrentLinkedQueue verboseBuffer, UdpSocketProvider socketProvider, int mask) {
        // sessionId, profileId and label are always taken from state, so mask bits 1, 2 and 4 have
        // no effect. For example, mask 24 (8 | 16) keeps the old status and serverIp and takes
        // every other field from the arguments, including a moshPort of 0 as given.
        String newSessionId = state.sessionId;
        String newProfileId = state.profileId;
        String newLabel = state.label;
        ConnectionState7 newStatus = (mask & 8) != 0 ? state.status : status;
        String newServerIp = (mask & 16) != 0 ? state.serverIp : serverIp;
        int newMoshPort = (mask & 32) != 0 ? state.moshPort : moshPort;
        String newMoshKey = (mask & 64) != 0 ? state.moshKey : moshKey;
        MoshSession newMoshSession = (mask & 128) != 0 ? state.moshSession : moshSession;
        String newInitialCommand = (mask & 256) != 0 ? state.initialCommand : initialCommand;
        Closeable newSshClient = (mask & 512) != 0 ? state.sshClient : sshClient;
        ConcurrentLinkedQueue newVerboseBuffer = (mask & 1024) != 0 ? state.verboseBuffer : verboseBuffer;
        UdpSocketProvider newSocketProvider = (mask & 2048) != 0 ? state.socketProvider : socketProvider;
        // These checks apply to the chosen values rather than the arguments. A null argument is
        // therefore fine when its bit keeps the old value, but a null serverIp without bit 16
        // throws.
        newProfileId.getClass();
        newLabel.getClass();
        newServerIp.getClass();
        newMoshKey.getClass();
        return new SessionState9(newSessionId, newProfileId, newLabel, newStatus, newServerIp, newMoshPort, newMoshKey, newMoshSession, newInitialCommand, newSshClient, newVerboseBuffer, newSocketProvider);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionState9) {
                SessionState9 that = (SessionState9) other;
                // profileId and label go through equalNullable even though the constructor forbids
                // null for them; status is compared by identity.
                return this.sessionId.equals(that.sessionId) && Objects2.equalNullable(this.profileId, that.profileId) && Objects2.equalNullable(this.label, that.label) && this.status == that.status && this.serverIp.equals(that.serverIp) && this.moshPort == that.moshPort && this.moshKey.equals(that.moshKey) && Objects2.equalNullable(this.moshSession, that.moshSession) && Objects2.equalNullable(this.initialCommand, that.initialCommand) && Objects2.equalNullable(this.sshClient, that.sshClient) && Objects2.equalNullable(this.verboseBuffer, that.verboseBuffer) && Objects2.equalNullable(this.socketProvider, that.socketProvider);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains the fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal snapshots hash alike. Each nullable field adds 0 when null.
        int combine = HashUtils.combine(HashUtils.combine(this.sessionId.hashCode() * 31, 31, this.profileId), 31, this.label);
        int combine2 = HashUtils.combine((this.status.hashCode() + combine) * 31, 31, this.serverIp);
        int combineInt = StringFormatter.combineInt(this.moshPort, combine2, 31);
        int combine3 = HashUtils.combine(combineInt, 31, this.moshKey);
        MoshSession moshSession = this.moshSession;
        int hashCode = ((((combine3 + (moshSession == null ? 0 : moshSession.hashCode())) * 31) + (this.initialCommand == null ? 0 : this.initialCommand.hashCode())) * 31) + (this.sshClient == null ? 0 : this.sshClient.hashCode());
        ConcurrentLinkedQueue concurrentLinkedQueue = this.verboseBuffer;
        int hashCode2 = ((hashCode * 31) + (concurrentLinkedQueue == null ? 0 : concurrentLinkedQueue.hashCode())) * 31;
        UdpSocketProvider udpSocketProvider = this.socketProvider;
        return hashCode2 + (udpSocketProvider != null ? udpSocketProvider.hashCode() : 0);
    }

    public final String toString() {
        // The output begins "SessionState(" and lists every field, including the live objects' own
        // toString text.
        StringBuilder concatFields = Concat.concatFields("SessionState(sessionId=", this.sessionId, ", profileId=", this.profileId, ", label=");
        concatFields.append(this.label);
        concatFields.append(", status=");
        concatFields.append(this.status);
        concatFields.append(", serverIp=");
        HashCombiner.appendField(concatFields, this.serverIp, ", moshPort=", this.moshPort, ", moshKey=");
        concatFields.append(this.moshKey);
        concatFields.append(", moshSession=");
        concatFields.append(this.moshSession);
        concatFields.append(", initialCommand=");
        concatFields.append(this.initialCommand);
        concatFields.append(", sshClient=");
        concatFields.append(this.sshClient);
        concatFields.append(", verboseBuffer=");
        concatFields.append(this.verboseBuffer);
        concatFields.append(", socketProvider=");
        concatFields.append(this.socketProvider);
        concatFields.append(")");
        return concatFields.toString();
    }
}
