/*
 * Value record for one session: ids, a label, a status, device address and name, a transport and
 * the session object. copy$default rebuilds an instance in which only status, deviceName,
 * transport and session can change, each kept from the source when its mask bit is set. hashCode
 * and toString also include a fixed secure=true that no field backs.
 */
package unnamed;

public final class SessionState10 {
    public final String sessionId;
    public final String profileId;
    public final String label;
    public final SessionStatus status;
    public final String deviceAddress;
    public final String deviceName;
    public final Transport3 transport;
    public final BtSerialSession session;

    /**
     * profileId, label and deviceAddress are checked for null, but sessionId and status are not,
     * although hashCode dereferences both and equals dereferences sessionId. deviceName, transport
     * and session may be null.
     */
    public SessionState10(String str, String str2, String str3, SessionStatus sessionStatus, String str4, String str5, Transport3 transport3, BtSerialSession btSerialSession) {
        HashUtils.checkAllNotNull(str2, str3, str4);
        this.sessionId = str;
        this.profileId = str2;
        this.label = str3;
        this.status = sessionStatus;
        this.deviceAddress = str4;
        this.deviceName = str5;
        this.transport = transport3;
        this.session = btSerialSession;
    }

    /**
     * A set bit keeps the source's value and ignores the argument: 8 for status, 64 for
     * deviceName, 128 for transport, 256 for session. With i = 8 | 256 = 264, the result keeps
     * status and session and takes the passed deviceName and transport. sessionId, profileId,
     * label and deviceAddress are always copied.
     */
    public static SessionState10 copy$default(SessionState10 sessionState10, SessionStatus sessionStatus, String str, Transport3 transport3, BtSerialSession btSerialSession, int i) {
        String str2 = sessionState10.sessionId;
        String str3 = sessionState10.profileId;
        String str4 = sessionState10.label;
        if ((i & 8) != 0) {
            sessionStatus = sessionState10.status;
        }
        SessionStatus sessionStatus2 = sessionStatus;
        String str5 = sessionState10.deviceAddress;
        if ((i & 64) != 0) {
            str = sessionState10.deviceName;
        }
        String str6 = str;
        if ((i & 128) != 0) {
            transport3 = sessionState10.transport;
        }
        Transport3 transport32 = transport3;
        if ((i & 256) != 0) {
            btSerialSession = sessionState10.session;
        }
        // These null checks repeat on values the source's constructor already checked.
        str3.getClass();
        str4.getClass();
        str5.getClass();
        return new SessionState10(str2, str3, str4, sessionStatus2, str5, str6, transport32, btSerialSession);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionState10)) {
            return false;
        }
        SessionState10 sessionState10 = (SessionState10) obj;
        // status is compared by identity, and the other fields after sessionId go through
        // Objects2.equal.
        return this.sessionId.equals(sessionState10.sessionId) && Objects2.equal(this.profileId, sessionState10.profileId) && Objects2.equal(this.label, sessionState10.label) && this.status == sessionState10.status && Objects2.equal(this.deviceAddress, sessionState10.deviceAddress) && Objects2.equal(this.deviceName, sessionState10.deviceName) && Objects2.equal(this.transport, sessionState10.transport) && Objects2.equal(this.session, sessionState10.session);
    }

    public final int hashCode() {
        int hash = HashUtils.mixString(this.sessionId.hashCode() * 31, 31, this.profileId);
        // The constant true is mixed in between deviceAddress and deviceName, matching the
        // position of secure=true in toString.
        int hash2 = HashUtils.mixBoolean(HashUtils.mixString((this.status.hashCode() + HashUtils.mixString(hash, 31, this.label)) * 31, 31, this.deviceAddress), 31, true);
        String str = this.deviceName;
        // A null deviceName, transport or session contributes 0.
        int hashCode = (hash2 + (str == null ? 0 : str.hashCode())) * 31;
        Transport3 transport3 = this.transport;
        int hashCode2 = (hashCode + (transport3 == null ? 0 : transport3.hashCode())) * 31;
        BtSerialSession btSerialSession = this.session;
        return hashCode2 + (btSerialSession != null ? btSerialSession.hashCode() : 0);
    }

    public final String toString() {
        String str = this.sessionId;
        String str2 = this.profileId;
        String str3 = this.label;
        SessionStatus sessionStatus = this.status;
        String str4 = this.deviceAddress;
        String str5 = this.deviceName;
        Transport3 transport3 = this.transport;
        BtSerialSession btSerialSession = this.session;
        StringBuilder sb = BuilderOutlines.startBuilder("SessionState(sessionId=", str, ", profileId=", str2, ", label=");
        sb.append(str3);
        sb.append(", status=");
        sb.append(sessionStatus);
        sb.append(", deviceAddress=");
        // secure=true is literal text, not a field value.
        BuilderOutlines.appendAll(sb, str4, ", secure=true, deviceName=", str5, ", transport=");
        sb.append(transport3);
        sb.append(", session=");
        sb.append(btSerialSession);
        sb.append(")");
        return sb.toString();
    }
}
