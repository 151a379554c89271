/*
 * Immutable value record for one session: its ID, profile, label, connection status, device key,
 * parameters, device name, link and USB serial session. copy builds a new instance from an
 * existing one, and a bitmask chooses which of four fields keep their current values. The other
 * five fields are always carried over unchanged. equals, hashCode and toString cover all nine
 * fields in declaration order.
 */
package unnamed;

import java.util.Objects;

public final class SessionState6 {
    public final String sessionId;
    public final String profileId;
    public final String label;
    public final ConnectionState status;
    public final String deviceKey;
    public final SessionParams params;
    public final String deviceName;
    public final SessionLink link;
    public final UsbSerialSession session;

    public SessionState6(String sessionId, String profileId, String label, ConnectionState status, String deviceKey,
            SessionParams params, String deviceName, SessionLink link, UsbSerialSession session) {
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.label = label;
        this.status = status;
        this.deviceKey = deviceKey;
        this.params = params;
        this.deviceName = deviceName;
        this.link = link;
        this.session = session;
    }

    /**
     * Copies {@code state}; status, deviceName, link and session come from the
     * arguments unless their bit in {@code defaults} is set, in which case the
     * original value is kept.
     */
    public static SessionState6 copy(SessionState6 state, ConnectionState status, String deviceName, SessionLink link,
            UsbSerialSession session, int defaults) {
        // Bit 8 keeps the status, 0x40 the device name, 0x80 the link and 0x100 the session. For
        // example, defaults = 0x48 keeps status and deviceName and takes link and session from the
        // arguments. Other bits have no effect.
        ConnectionState newStatus = (defaults & 8) != 0 ? state.status : status;
        String newDeviceName = (defaults & 0x40) != 0 ? state.deviceName : deviceName;
        SessionLink newLink = (defaults & 0x80) != 0 ? state.link : link;
        UsbSerialSession newSession = (defaults & 0x100) != 0 ? state.session : session;
        // sessionId, profileId, label, deviceKey and params always come from state; copy cannot
        // change them.
        return new SessionState6(state.sessionId, state.profileId, state.label, newStatus, state.deviceKey,
                state.params, newDeviceName, newLink, newSession);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also returns false for null.
        if (!(other instanceof SessionState6)) return false;
        SessionState6 that = (SessionState6) other;
        // sessionId and params are compared by calling equals on this instance's values, so they
        // must be non-null here. status is compared by reference. The remaining fields go through
        // Objects.equals, which accepts null.
        return sessionId.equals(that.sessionId) &&
            Objects.equals(profileId, that.profileId) && Objects.equals(label, that.label) &&
            status == that.status && Objects.equals(deviceKey, that.deviceKey) &&
            params.equals(that.params) && Objects.equals(deviceName, that.deviceName) &&
            Objects.equals(link, that.link) && Objects.equals(session, that.session);
    }

    @Override
    public final int hashCode() {
        // The first six fields are hashed directly and must be non-null. deviceName, link and
        // session contribute 0 when null. Fields that equals treats as equal give equal hashes.
        int result = sessionId.hashCode();
        result = result * 31 + profileId.hashCode();
        result = result * 31 + label.hashCode();
        result = result * 31 + status.hashCode();
        result = result * 31 + deviceKey.hashCode();
        result = result * 31 + params.hashCode();
        result = result * 31 + (deviceName == null ? 0 : deviceName.hashCode());
        result = result * 31 + (link == null ? 0 : link.hashCode());
        result = result * 31 + (session == null ? 0 : session.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The text starts with "SessionState(" and lists every field as name=value, with null
        // fields shown as "null".
        return "SessionState(sessionId=" + sessionId + ", profileId=" + profileId + ", label=" + label +
            ", status=" + status + ", deviceKey=" + deviceKey + ", params=" + params +
            ", deviceName=" + deviceName + ", link=" + link + ", session=" + session + ")";
    }
}
