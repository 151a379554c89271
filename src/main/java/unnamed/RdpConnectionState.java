/*
 * Holds one RDP connection's identity, its session, the state flows the screen observes, and
 * per-connection options: a keyboard layout and four on/off permissions. Several overridden
 * getters of the parent type map onto fields under other names: getName returns id, getPort
 * returns colorTag, getHost returns profileId, getIcon returns the connected flow, and getAuth
 * returns the mouse sender. A shorter constructor fills default flows and options, given only a
 * session, an error flow and a profile id. equals and hashCode cover the seventeen constructor
 * inputs and leave out the three fields derived from them.
 */
package unnamed;

import java.util.Locale;
import kotlinx.coroutines.flow.StateFlow;

public final class RdpConnectionState extends ProtocolType2 {
    /**
     * hashCode calls id.hashCode() directly, so id must not be null; profileId and tunnelLease, by
     * contrast, may be null.
     */
    public final String id;
    public final String label;
    public final int colorTag;
    /**
     * hashCode calls its hashCode directly, so the session must not be null. getSessionState reads
     * the session's sessionState field on each call.
     */
    public final RdpSession session;
    public final StateFlow _connected;
    public final StateFlow _frame;
    public final StateFlow _error;
    public final StateFlow _cursor;
    public final StateFlow _pointerPos;
    public final StateFlow _remoteClipboard;
    /**
     * May be null, and the short constructor passes null; hashCode counts a null lease as 0.
     */
    public final TunnelCloser tunnelLease;
    public final String profileId;
    /**
     * Stored as given. toString prints it as unsigned, and the short constructor takes it from the
     * device's default locale.
     */
    public final int keyboardLayoutKlid;
    /** The same layout under the name the screen's typed-character callback reads. */
    public final int keyboardLayout;
    public final boolean clipboardEnabled;
    public final boolean locationEnabled;
    public final boolean cameraEnabled;
    public final boolean microphoneEnabled;
    /**
     * Built from the session in the constructor rather than passed in, which is why equals and
     * hashCode skip it.
     */
    public final MouseEventSender mouseSender;
    /** The same sender under the name the screen's handlers use. */
    public final MouseEventSender controller;

    public final StateFlow getCursor() {
        return this._cursor;
    }

    public final StateFlow getError() {
        return this._error;
    }

    @Override
    public final StateFlow getFrame() {
        return this._frame;
    }

    /**
     * Exposes the connected-flag flow.
     */
    @Override
    public final StateFlow getIcon() {
        return this._connected;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final MouseEventSink getMouse() {
        return this.mouseSender;
    }

    public final StateFlow getPointerPos() {
        return this._pointerPos;
    }

    public final StateFlow getRemoteClipboard() {
        return this._remoteClipboard;
    }

    /**
     * Reads through the session on every call; this class keeps no copy of the value.
     */
    public final ValueStateFlow getSessionState() {
        return this.session.sessionState;
    }

    /**
     * Compares the seventeen constructor inputs in a fixed order and returns false at the first
     * difference. keyboardLayout, mouseSender and controller are skipped because they follow from
     * those inputs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RdpConnectionState)) {
            return false;
        }
        RdpConnectionState other = (RdpConnectionState) obj;
        if (!EqualityUtils.areEqual(this.id, other.id)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.colorTag != other.colorTag) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.session, other.session)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this._connected, other._connected)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this._frame, other._frame)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this._error, other._error)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this._cursor, other._cursor)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this._pointerPos, other._pointerPos)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this._remoteClipboard, other._remoteClipboard)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.tunnelLease, other.tunnelLease)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.profileId, other.profileId)) {
            return false;
        }
        if (this.keyboardLayoutKlid != other.keyboardLayoutKlid) {
            return false;
        }
        if (this.clipboardEnabled != other.clipboardEnabled) {
            return false;
        }
        if (this.locationEnabled != other.locationEnabled) {
            return false;
        }
        if (this.cameraEnabled != other.cameraEnabled) {
            return false;
        }
        return this.microphoneEnabled == other.microphoneEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals, in the same order, with a multiplier of 31. A null
        // tunnelLease or profileId adds 0, while id and session are dereferenced and throw on
        // null.
        int d = StringFormatter.intHash(this.colorTag, HashUtils.stringHash(this.id.hashCode() * 31, 31, this.label), 31);
        int c = Concat.objectHash(this._remoteClipboard, Concat.objectHash(this._pointerPos, Concat.objectHash(this._cursor, Concat.objectHash(this._error, Concat.objectHash(this._frame, Concat.objectHash(this._connected, (this.session.hashCode() + d) * 31, 31), 31), 31), 31), 31), 31);
        TunnelCloser tunnelCloser = this.tunnelLease;
        int hashCode = (c + (tunnelCloser == null ? 0 : tunnelCloser.hashCode())) * 31;
        String str = this.profileId;
        return Boolean.hashCode(this.microphoneEnabled) + HashUtils.booleanHash(HashUtils.booleanHash(HashUtils.booleanHash(StringFormatter.intHash(this.keyboardLayoutKlid, (hashCode + (str != null ? str.hashCode() : 0)) * 31, 31), 31, this.clipboardEnabled), 31, this.locationEnabled), 31, this.cameraEnabled);
    }

    @Override
    public final String getProfileId() {
        return this.profileId;
    }

    @Override
    public final int getColorTag() {
        return this.colorTag;
    }

    @Override
    public final String toString() {
        // An unsigned rendering keeps a layout code with the top bit set from printing as
        // negative; for example, -1 prints as 4294967295.
        String klid = UnsignedInt.toUnsignedString(this.keyboardLayoutKlid);
        StringBuilder builder = Concat.builderOf("Rdp(id=", this.id, ", label=", this.label, ", colorTag=");
        builder.append(this.colorTag);
        builder.append(", session=");
        builder.append(this.session);
        builder.append(", _connected=");
        builder.append(this._connected);
        builder.append(", _frame=");
        builder.append(this._frame);
        builder.append(", _error=");
        builder.append(this._error);
        builder.append(", _cursor=");
        builder.append(this._cursor);
        builder.append(", _pointerPos=");
        builder.append(this._pointerPos);
        builder.append(", _remoteClipboard=");
        builder.append(this._remoteClipboard);
        builder.append(", tunnelLease=");
        builder.append(this.tunnelLease);
        builder.append(", profileId=");
        builder.append(this.profileId);
        builder.append(", keyboardLayoutKlid=");
        HashUtils.appendBetween(klid, ", clipboardEnabled=", ", locationEnabled=", builder, this.clipboardEnabled);
        BuilderUtils.appendFlags(builder, this.locationEnabled, ", cameraEnabled=", this.cameraEnabled, ", microphoneEnabled=");
        return Strings.appendLast(builder, this.microphoneEnabled, ")");
    }

    /**
     * Stores every argument as given and derives the rest. keyboardLayout copies i2, and a single
     * MouseEventSender is built from the session and shared by mouseSender and controller.
     */
    public RdpConnectionState(String str, String str2, int i, RdpSession session, StateFlow stateFlow, StateFlow stateFlow2, StateFlow stateFlow3, StateFlow stateFlow4, StateFlow stateFlow5, StateFlow stateFlow6, TunnelCloser tunnelCloser, String str3, int i2, boolean z, boolean z2, boolean z3, boolean z4) {
        this.id = str;
        this.label = str2;
        this.colorTag = i;
        this.session = session;
        this._connected = stateFlow;
        this._frame = stateFlow2;
        this._error = stateFlow3;
        this._cursor = stateFlow4;
        this._pointerPos = stateFlow5;
        this._remoteClipboard = stateFlow6;
        this.tunnelLease = tunnelCloser;
        this.profileId = str3;
        this.keyboardLayoutKlid = i2;
        this.keyboardLayout = i2;
        this.clipboardEnabled = z;
        this.locationEnabled = z2;
        this.cameraEnabled = z3;
        this.microphoneEnabled = z4;
        this.mouseSender = new MouseEventSender(session, (byte) 0);
        this.controller = this.mouseSender;
    }

    public RdpConnectionState(String str, String str2, int i, RdpSession session, ValueStateFlow errorState, String str3) {
        // Defaults: not connected; no frame, cursor or remote clipboard; pointer at (0, 0); no
        // tunnel lease; and clipboard, location, camera and microphone all off. The keyboard
        // layout comes from the default locale at construction time, and only the error flow comes
        // from the caller.
        this(str, str2, i, session, StateFactory.create(Boolean.FALSE), StateFactory.create(null), errorState, StateFactory.create(null), StateFactory.create(new Pair2(0, 0)), StateFactory.create(null), null, str3, LocaleLayouts.klidFor(Locale.getDefault()), false, false, false, false);
    }

    @Override
    public final String getName() {
        return this.id;
    }

    @Override
    public final String getDescription() {
        return this.label;
    }

    @Override
    public final int getPort() {
        return this.colorTag;
    }

    @Override
    public final String getHost() {
        return this.profileId;
    }

    @Override
    public final MouseEventSink getAuth() {
        return this.mouseSender;
    }

    /** The frame flow under the app's state name. */
    @Override
    public final ValueHolder6 getState() {
        // Each call wraps _frame in a new FlowView, so two calls return distinct objects over the
        // same flow.
        return new FlowView(this._frame);
    }
}
