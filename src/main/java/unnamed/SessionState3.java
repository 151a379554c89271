/*
 * An immutable snapshot of one session: ids, label, connection status, server host and port,
 * client id, passkey, and an optional stream, initial command, client handle and verbose buffer.
 * copy makes a changed snapshot, taking each field either from the source or from its argument
 * according to a bit mask. equals, hashCode and toString cover all twelve fields in declaration
 * order.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SessionState3 {
    public final String sessionId;
    public final String profileId;
    public final String label;

    public final ConnectionState3 status;

    public final String serverHost;
    public final int port;
    public final String clientId;
    public final String passkey;

    public final ChannelStream etSession;
    public final String initialCommand;
    public final Closeable sshClient;

    public final ConcurrentLinkedQueue verboseBuffer;

    public SessionState3(String sessionId, String profileId, String label, ConnectionState3 status,
                         String serverHost, int port, String clientId, String passkey,
                         ChannelStream etSession, String initialCommand, Closeable sshClient,
                         ConcurrentLinkedQueue verboseBuffer) {
        // Only profileId and label are checked here. hashCode still dereferences sessionId,
        // status, serverHost, clientId and passkey, so those must be non-null too.
        profileId.getClass();
        label.getClass();
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.label = label;
        this.status = status;
        this.serverHost = serverHost;
        this.port = port;
        this.clientId = clientId;
        this.passkey = passkey;
        this.etSession = etSession;
        this.initialCommand = initialCommand;
        this.sshClient = sshClient;
        this.verboseBuffer = verboseBuffer;
    }

    /**
     * Each mask bit from 8 up to 0x800 picks the source's field over the argument, in field order
     * from status to verboseBuffer. For example, mask 0xFF0 keeps every field but status, which
     * comes from the argument.
     */
    public static SessionState3 copy(SessionState3 source, ConnectionState3 status, String serverHost,
                                     int port, String clientId, String passkey, ChannelStream etSession,
                                     String initialCommand, Closeable sshClient, ConcurrentLinkedQueue verboseBuffer,
                                     int mask) {
        ConnectionState3 status1 = (mask & 8) != 0 ? source.status : status;
        String serverHost1 = (mask & 0x10) != 0 ? source.serverHost : serverHost;
        int port1 = (mask & 0x20) != 0 ? source.port : port;
        String clientId1 = (mask & 0x40) != 0 ? source.clientId : clientId;
        String passkey1 = (mask & 0x80) != 0 ? source.passkey : passkey;
        ChannelStream etSession1 = (mask & 0x100) != 0 ? source.etSession : etSession;
        String initialCommand1 = (mask & 0x200) != 0 ? source.initialCommand : initialCommand;
        Closeable sshClient1 = (mask & 0x400) != 0 ? source.sshClient : sshClient;
        ConcurrentLinkedQueue verboseBuffer1 = (mask & 0x800) != 0 ? source.verboseBuffer : verboseBuffer;
        // sessionId, profileId and label always come from the source, whatever the mask.
        String profileId1 = source.profileId;
        profileId1.getClass();
        String label1 = source.label;
        label1.getClass();
        // After selection, serverHost and passkey must be non-null, or getClass throws
        // NullPointerException. clientId is not checked.
        serverHost1.getClass();
        passkey1.getClass();
        return new SessionState3(source.sessionId, profileId1, label1, status1, serverHost1, port1,
                clientId1, passkey1, etSession1, initialCommand1, sshClient1, verboseBuffer1);
    }

    /**
     * String fields use equals, and a null one on this side throws. status is compared by
     * reference. The other fields go through TextSpec.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SessionState3)) return false;
            SessionState3 that = (SessionState3) obj;
            if (!this.sessionId.equals(that.sessionId)) return false;
            if (!TextSpec.areEqual(this.profileId, that.profileId)) return false;
            if (!TextSpec.areEqual(this.label, that.label)) return false;
            if (this.status != that.status) return false;
            if (!this.serverHost.equals(that.serverHost)) return false;
            if (this.port != that.port) return false;
            if (!this.clientId.equals(that.clientId)) return false;
            if (!this.passkey.equals(that.passkey)) return false;
            if (!TextSpec.areEqual(this.etSession, that.etSession)) return false;
            if (!TextSpec.areEqual(this.initialCommand, that.initialCommand)) return false;
            if (!TextSpec.areEqual(this.sshClient, that.sshClient)) return false;
            if (!TextSpec.areEqual(this.verboseBuffer, that.verboseBuffer)) return false;
            return true;
        }
        return true;
    }

    /**
     * Folds each field into the hash with a multiplier of 31, in declaration order. port is added
     * as its int value, and each nullable trailing field adds 0 when null.
     */
    public final int hashCode() {
        int result;
        int result1;
        result = this.sessionId.hashCode();
        result1 = (result * 31 + this.profileId.hashCode()) * 31 + this.label.hashCode();
        result1 = result1 * 31 + this.status.hashCode();
        result1 = (result1 * 31 + this.serverHost.hashCode()) * 31 + this.port;
        result1 = (result1 * 31 + this.clientId.hashCode()) * 31 + this.passkey.hashCode();
        result1 = result1 * 31 + (this.etSession == null ? 0 : this.etSession.hashCode());
        result1 = result1 * 31 + (this.initialCommand == null ? 0 : this.initialCommand.hashCode());
        result1 = result1 * 31 + (this.sshClient == null ? 0 : this.sshClient.hashCode());
        result1 = result1 * 31 + (this.verboseBuffer == null ? 0 : this.verboseBuffer.hashCode());
        return result1;
    }

    /**
     * The text prints the class as SessionState and the port as etPort. Searching logs for the
     * Java names finds neither.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SessionState(sessionId=").append(this.sessionId);
        sb.append(", profileId=").append(this.profileId);
        sb.append(", label=").append(this.label);
        sb.append(", status=").append(this.status);
        sb.append(", serverHost=").append(this.serverHost);
        sb.append(", etPort=").append(this.port);
        sb.append(", clientId=").append(this.clientId);
        sb.append(", passkey=").append(this.passkey);
        sb.append(", etSession=").append(this.etSession);
        sb.append(", initialCommand=").append(this.initialCommand);
        sb.append(", sshClient=").append(this.sshClient);
        sb.append(", verboseBuffer=").append(this.verboseBuffer);
        sb.append(")");
        return sb.toString();
    }

}
