/*
 * Immutable record of one VNC tab: its id, label and color tag, a client, and state flows for
 * connection, frame, error, cursor, pointer, bandwidth suggestion, clipboard and view-only. It
 * also holds an optional tunnel lease and the connection settings. The constructor fills defaults
 * from a bit mask and wraps the client in a MouseEventSender that getAuth hands out. The
 * ProtocolType2 overrides expose fields under other names, so getIcon gives the connected flow and
 * getHost the profile id. equals, hashCode and toString cover every field except that sender.
 */
package unnamed;

public final class VncConfig extends ProtocolType2 {
    public final String id;
    public final String label;
    /**
     * A plain int, returned by getColorTag and compared and hashed by value.
     */
    public final int colorTag;
    public final ModeController client;
    public final ValueHolderStateFlow connected;
    public final ValueHolderStateFlow frame;
    public final ValueHolderStateFlow error;
    public final ValueHolderStateFlow cursor;
    public final ValueHolderStateFlow pointerPos;
    public final ValueHolderStateFlow bandwidthSuggestion;
    public final ValueHolderStateFlow remoteClipboard;
    /**
     * Never taken from the caller: each constructed instance gets its own new flow starting at
     * false.
     */
    public final ValueHolderStateFlow viewOnly;
    public final TunnelCloser tunnelLease;
    public final String profileId;
    public final String originalHost;
    public final int originalPort;
    public final String originalUsername;
    public final String originalPassword;
    public final boolean sshForward;
    public final String sshSessionId;
    public final String colorDepth;
    /**
     * A new MouseEventSender per instance, so two equal configs still hold distinct senders.
     */
    public final MouseEventSender clientHandle;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public VncConfig(String id, String label, int colorTag, ModeController client, ValueHolderStateFlow connected, ValueHolderStateFlow frame, ValueHolderStateFlow error, ValueHolderStateFlow cursor, ValueHolderStateFlow pointerPos, ValueHolderStateFlow bandwidthSuggestion, ValueHolderStateFlow remoteClipboard, TunnelCloser tunnelLease, String profileId, String originalHost, int originalPort, String originalUsername, String originalPassword, boolean sshForward, String sshSessionId, String colorDepth, int defaultsMask) {
        // Bit 1024 replaces the passed remoteClipboard with a new flow holding null, and the
        // passed flow is dropped.
        ValueHolderStateFlow clipboardState = (defaultsMask & 1024) != 0 ? MailScreensKt.stateOf(null) : remoteClipboard;
        ValueHolderStateFlow viewOnlyState = MailScreensKt.stateOf(Boolean.FALSE);
        this.id = id;
        this.label = label;
        this.colorTag = colorTag;
        this.client = client;
        this.connected = connected;
        this.frame = frame;
        this.error = error;
        this.cursor = cursor;
        this.pointerPos = pointerPos;
        this.bandwidthSuggestion = bandwidthSuggestion;
        this.remoteClipboard = clipboardState;
        this.viewOnly = viewOnlyState;
        // Bits 4096 to 1048576 each default one setting. Lease, username, password and session id
        // become null, host an empty string, port 5900, sshForward false and colorDepth
        // BPP_24_TRUE. No other bit is read, so profileId and the earlier arguments are always
        // used as passed; e.g. a mask of 32768 + 1048576 = 1081344 gives port 5900 and depth
        // BPP_24_TRUE with everything else as passed.
        this.tunnelLease = (defaultsMask & 4096) != 0 ? null : tunnelLease;
        this.profileId = profileId;
        this.originalHost = (defaultsMask & 16384) != 0 ? "" : originalHost;
        this.originalPort = (defaultsMask & 32768) != 0 ? 5900 : originalPort;
        this.originalUsername = (defaultsMask & 65536) != 0 ? null : originalUsername;
        this.originalPassword = (defaultsMask & 131072) != 0 ? null : originalPassword;
        this.sshForward = (defaultsMask & 262144) != 0 ? false : sshForward;
        this.sshSessionId = (defaultsMask & 524288) != 0 ? null : sshSessionId;
        this.colorDepth = (defaultsMask & 1048576) != 0 ? "BPP_24_TRUE" : colorDepth;
        this.clientHandle = new MouseEventSender(client, (byte) 2);
    }

    @Override
    public int getColorTag() {
        return colorTag;
    }

    /**
     * getIcon and getState return the connected and frame flows under the base type's method
     * names.
     */
    @Override
    public ValueHolderStateFlow getIcon() {
        return connected;
    }

    @Override
    public ValueHolder6 getState() {
        return frame;
    }

    /**
     * getName answers the id and getDescription the label.
     */
    @Override
    public String getName() {
        return id;
    }

    @Override
    public String getDescription() {
        return label;
    }

    @Override
    public boolean equals(Object other) {
        // Checks every field but clientHandle in declaration order, the ints and the boolean with
        // != and the rest through Objects2.areEqual. It returns false at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VncConfig)) {
            return false;
        }
        VncConfig other2 = (VncConfig) other;
        if (!Objects2.areEqual(id, other2.id)) {
            return false;
        }
        if (!Objects2.areEqual(label, other2.label)) {
            return false;
        }
        if (colorTag != other2.colorTag) {
            return false;
        }
        if (!Objects2.areEqual(client, other2.client)) {
            return false;
        }
        if (!Objects2.areEqual(connected, other2.connected)) {
            return false;
        }
        if (!Objects2.areEqual(frame, other2.frame)) {
            return false;
        }
        if (!Objects2.areEqual(error, other2.error)) {
            return false;
        }
        if (!Objects2.areEqual(cursor, other2.cursor)) {
            return false;
        }
        if (!Objects2.areEqual(pointerPos, other2.pointerPos)) {
            return false;
        }
        if (!Objects2.areEqual(bandwidthSuggestion, other2.bandwidthSuggestion)) {
            return false;
        }
        if (!Objects2.areEqual(remoteClipboard, other2.remoteClipboard)) {
            return false;
        }
        if (!Objects2.areEqual(viewOnly, other2.viewOnly)) {
            return false;
        }
        if (!Objects2.areEqual(tunnelLease, other2.tunnelLease)) {
            return false;
        }
        if (!Objects2.areEqual(profileId, other2.profileId)) {
            return false;
        }
        if (!Objects2.areEqual(originalHost, other2.originalHost)) {
            return false;
        }
        if (originalPort != other2.originalPort) {
            return false;
        }
        if (!Objects2.areEqual(originalUsername, other2.originalUsername)) {
            return false;
        }
        if (!Objects2.areEqual(originalPassword, other2.originalPassword)) {
            return false;
        }
        if (sshForward != other2.sshForward) {
            return false;
        }
        if (!Objects2.areEqual(sshSessionId, other2.sshSessionId)) {
            return false;
        }
        if (!Objects2.areEqual(colorDepth, other2.colorDepth)) {
            return false;
        }
        return true;
    }

    /**
     * Returns profileId, not originalHost; in this class the opened host is reached only through
     * its public field.
     */
    @Override
    public String getHost() {
        return profileId;
    }

    /**
     * Hands out the sender built in the constructor, typed as MouseEventSink.
     */
    @Override
    public MouseEventSink getAuth() {
        return clientHandle;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order, multiplying by 31 between steps. tunnelLease,
        // profileId, originalUsername, originalPassword and sshSessionId add 0 when null. id,
        // client and colorDepth have hashCode called on them directly, so they must not be null.
        int hash = Strings2.hashString(id.hashCode() * 31, 31, label);
        hash = HashSteps.hashInt(colorTag, hash, 31);
        hash = (client.hashCode() + hash) * 31;
        hash = Concat.hashObject(connected, hash, 31);
        hash = Concat.hashObject(frame, hash, 31);
        hash = Concat.hashObject(error, hash, 31);
        hash = Concat.hashObject(cursor, hash, 31);
        hash = Concat.hashObject(pointerPos, hash, 31);
        hash = Concat.hashObject(bandwidthSuggestion, hash, 31);
        hash = Concat.hashObject(remoteClipboard, hash, 31);
        hash = Concat.hashObject(viewOnly, hash, 31);
        hash = (hash + (tunnelLease == null ? 0 : tunnelLease.hashCode())) * 31;
        hash = Strings2.hashString((hash + (profileId == null ? 0 : profileId.hashCode())) * 31, 31, originalHost);
        hash = HashSteps.hashInt(originalPort, hash, 31);
        hash = (hash + (originalUsername == null ? 0 : originalUsername.hashCode())) * 31;
        hash = Strings2.hashBoolean((hash + (originalPassword == null ? 0 : originalPassword.hashCode())) * 31, 31, sshForward);
        hash = (hash + (sshSessionId != null ? sshSessionId.hashCode() : 0)) * 31;
        // colorDepth's hash is added last, with no further multiply by 31.
        return colorDepth.hashCode() + hash;
    }

    /**
     * The tab's flows under the names the desktop screen (ResultsScreens) reads them by for the VNC
     * session screen (ScreenEffects.textDetailScreen), in the order the record holds them: the error, the
     * cursor, the pointer position and the bandwidth suggestion, after the connected flow and the frame.
     */
    public ValueHolderStateFlow getOptionFlow() {
        return error;
    }

    public ValueHolderStateFlow getSizeFlow() {
        return cursor;
    }

    public ValueHolderStateFlow getExtraFlow() {
        return pointerPos;
    }

    public ValueHolderStateFlow getInfoFlow() {
        return bandwidthSuggestion;
    }

    /**
     * getBandwidthSuggestion, getCursor, getError and getPointerPos return the same flow objects
     * as getInfoFlow, getSizeFlow, getOptionFlow and getExtraFlow.
     */
    public ValueHolderStateFlow getBandwidthSuggestion() {
        return bandwidthSuggestion;
    }

    public ValueHolderStateFlow getCursor() {
        return cursor;
    }

    public ValueHolderStateFlow getError() {
        return error;
    }

    public ValueHolderStateFlow getPointerPos() {
        return pointerPos;
    }

    /**
     * This is the flow chosen in the constructor, which is a new null-holding flow when bit 1024
     * was set.
     */
    public ValueHolderStateFlow getRemoteClipboard() {
        return remoteClipboard;
    }

    @Override
    public String toString() {
        // Lists the fields in equals order and leaves out clientHandle; the flow fields get labels
        // with a leading underscore, such as _connected, which the field names lack.
        StringBuilder builder = Concat.startBuilder("Vnc(id=", id, ", label=", label, ", colorTag=");
        builder.append(colorTag);
        builder.append(", client=");
        builder.append(client);
        builder.append(", _connected=");
        builder.append(connected);
        builder.append(", _frame=");
        builder.append(frame);
        builder.append(", _error=");
        builder.append(error);
        builder.append(", _cursor=");
        builder.append(cursor);
        builder.append(", _pointerPos=");
        builder.append(pointerPos);
        builder.append(", _bandwidthSuggestion=");
        builder.append(bandwidthSuggestion);
        builder.append(", _remoteClipboard=");
        builder.append(remoteClipboard);
        builder.append(", _viewOnly=");
        builder.append(viewOnly);
        builder.append(", tunnelLease=");
        builder.append(tunnelLease);
        builder.append(", profileId=");
        builder.append(profileId);
        builder.append(", originalHost=");
        // From originalHost on, helper calls receive the remaining labels and values; the label
        // strings passed decide the output text.
        BuilderParts.appendStringInt(builder, originalHost, ", originalPort=", originalPort, ", originalUsername=");
        Concat.appendTwo(builder, originalUsername, ", originalPassword=", originalPassword, ", sshForward=");
        BuilderParts.appendBooleanString(", sshSessionId=", sshSessionId, ", colorDepth=", builder, sshForward);
        return Strings2.finish(builder, colorDepth, ")");
    }
}
