/*
 * Immutable value describing one remote desktop connection as a ProtocolType2. It holds an id, a
 * label, a colour tag, an optional desktop session, four state streams (connection, frame, error
 * and pointer position), an optional tunnel lease and relay, and an optional profile id. The
 * inherited accessors answer from these fields under other names: getPort, getIcon, getState,
 * getName, getDescription, getHost and getAuth return colorTag, connected, frame, id, label,
 * profileId and session. Equality, hashing and the text form all cover the eleven fields.
 */
package unnamed;

import java.io.Closeable;

public final class RemoteSession extends ProtocolType2 {
    public final String id;
    public final String label;
    /**
     * Returned by getPort, so callers asking for a port receive this tag value.
     */
    public final int colorTag;
    /**
     * May be null: the constructor does not check it, and it hashes as 0.
     */
    public final GlkvmDesktopSession session;
    public final StateStream connected;
    public final StateStream frame;
    public final StateStream error;
    public final StateStream pointerPos;
    /**
     * The tunnel lease, tunnel relay and profile id may also be null, and hashCode treats them the
     * same way.
     */
    public final TunnelCloser tunnelLease;
    public final Closeable tunnelRelay;
    public final String profileId;

    public RemoteSession(
            String id,
            String label,
            int colorTag,
            GlkvmDesktopSession session,
            StateStream connected,
            StateStream frame,
            StateStream error,
            StateStream pointerPos,
            TunnelCloser tunnelLease,
            Closeable tunnelRelay,
            String profileId) {
        // Each getClass call throws NullPointerException on a null argument. This makes id, label
        // and the four streams required, while session, tunnelLease, tunnelRelay and profileId are
        // not.
        id.getClass();
        label.getClass();
        connected.getClass();
        frame.getClass();
        error.getClass();
        pointerPos.getClass();
        this.id = id;
        this.label = label;
        this.colorTag = colorTag;
        this.session = session;
        this.connected = connected;
        this.frame = frame;
        this.error = error;
        this.pointerPos = pointerPos;
        this.tunnelLease = tunnelLease;
        this.tunnelRelay = tunnelRelay;
        this.profileId = profileId;
    }

    @Override
    public final int getPort() {
        return this.colorTag;
    }

    @Override
    public final StateStream getIcon() {
        return this.connected;
    }

    @Override
    public final ValueHolder6 getState() {
        return this.frame;
    }

    @Override
    public final String getName() {
        return this.id;
    }

    @Override
    public final String getDescription() {
        return this.label;
    }

    /**
     * Compares the eleven fields in declaration order with Objects2.equal and returns false at the
     * first difference. The same reference returns true at once.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RemoteSession) {
                RemoteSession other = (RemoteSession) o;
                if (Objects2.equal(this.id, other.id)) {
                    if (Objects2.equal(this.label, other.label)) {
                        if (this.colorTag == other.colorTag) {
                            if (Objects2.equal(this.session, other.session)) {
                                if (Objects2.equal(this.connected, other.connected)) {
                                    if (Objects2.equal(this.frame, other.frame)) {
                                        if (Objects2.equal(this.error, other.error)) {
                                            if (Objects2.equal(this.pointerPos, other.pointerPos)) {
                                                if (Objects2.equal(this.tunnelLease, other.tunnelLease)) {
                                                    if (Objects2.equal(this.tunnelRelay, other.tunnelRelay)) {
                                                        return Objects2.equal(this.profileId, other.profileId);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The inherited host accessor answers with the profile id, which may be null.
     */
    @Override
    public final String getHost() {
        return this.profileId;
    }

    /**
     * The inherited auth accessor answers with the desktop session, typed as a MouseEventSink, and
     * may be null.
     */
    @Override
    public final MouseEventSink getAuth() {
        return this.session;
    }

    /**
     * Hashing id, label and the four streams directly relies on the constructor having rejected
     * null for them.
     */
    @Override
    public final int hashCode() {
        // Folds the same fields as equals, in the same order, with multiplier 31. The four
        // nullable fields add 0 when null. Keep this in step with equals.
        int result = this.id.hashCode();
        result = (result * 31) + this.label.hashCode();
        result = (result * 31) + Integer.hashCode(this.colorTag);
        result = (result * 31) + (this.session == null ? 0 : this.session.hashCode());
        result = (result * 31) + this.connected.hashCode();
        result = (result * 31) + this.frame.hashCode();
        result = (result * 31) + this.error.hashCode();
        result = (result * 31) + this.pointerPos.hashCode();
        result = (result * 31) + (this.tunnelLease == null ? 0 : this.tunnelLease.hashCode());
        result = (result * 31) + (this.tunnelRelay == null ? 0 : this.tunnelRelay.hashCode());
        result = (result * 31) + (this.profileId == null ? 0 : this.profileId.hashCode());
        return result;
    }

    /**
     * These two getters are not among the inherited accessors; the error and pointer streams are
     * reached only through them or through the public fields.
     */
    public final StateStream getError() {
        return this.error;
    }

    public final StateStream getPointerPos() {
        return this.pointerPos;
    }

    /**
     * The text starts with Glkvm and puts an underscore before the four stream names, so log
     * output does not match the field names exactly.
     */
    @Override
    public final String toString() {
        return "Glkvm(id=" + this.id + ", label=" + this.label
                + ", colorTag=" + this.colorTag
                + ", session=" + this.session
                + ", _connected=" + this.connected
                + ", _frame=" + this.frame
                + ", _error=" + this.error
                + ", _pointerPos=" + this.pointerPos
                + ", tunnelLease=" + this.tunnelLease
                + ", tunnelRelay=" + this.tunnelRelay
                + ", profileId=" + this.profileId + ")";
    }
}
