/*
 * Describes one remote desktop connection: host and port, credentials and domain, an optional SSH
 * forward and session id, a profile id, NLA and colour depth, a port-knock sequence with its
 * delay, keyboard layout, and toggles for clipboard, audio mode, a shared folder, location, camera
 * and microphone. Instances are immutable. equals, hashCode and toString each cover all nineteen
 * fields in declaration order, so adding a field means updating all three.
 */
package unnamed;

public final class RdpNavigation {
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String domain;
    public final boolean sshForward;
    public final String sshSessionId;
    public final String profileId;
    public final boolean useNla;
    public final int colorDepth;
    public final String portKnockSequence;
    public final int portKnockDelayMs;
    public final String keyboardLayout;
    public final boolean enableClipboard;
    public final String audioMode;
    public final String sharedFolderUri;
    public final boolean enableLocation;
    public final boolean enableCamera;
    public final boolean enableMicrophone;

    public RdpNavigation(String host, int port, String username, String password, String domain, boolean sshForward, String sshSessionId, String profileId, boolean useNla, int colorDepth, String portKnockSequence, int portKnockDelayMs, String keyboardLayout, boolean enableClipboard, String audioMode, String sharedFolderUri, boolean enableLocation, boolean enableCamera, boolean enableMicrophone) {
        // Only host, username and audioMode go to the null check; every other reference field is
        // stored as given and may be null.
        HashUtils.requireNonNull3(host, username, audioMode);
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.domain = domain;
        this.sshForward = sshForward;
        this.sshSessionId = sshSessionId;
        this.profileId = profileId;
        this.useNla = useNla;
        this.colorDepth = colorDepth;
        this.portKnockSequence = portKnockSequence;
        this.portKnockDelayMs = portKnockDelayMs;
        this.keyboardLayout = keyboardLayout;
        this.enableClipboard = enableClipboard;
        this.audioMode = audioMode;
        this.sharedFolderUri = sharedFolderUri;
        this.enableLocation = enableLocation;
        this.enableCamera = enableCamera;
        this.enableMicrophone = enableMicrophone;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RdpNavigation) {
            RdpNavigation other = (RdpNavigation) obj;
            // References are compared with Objects2.equal and primitives with ==, in declaration
            // order, so instances are equal only if all nineteen fields match.
            return Objects2.equal(this.host, other.host) && this.port == other.port && Objects2.equal(this.username, other.username) && Objects2.equal(this.password, other.password) && Objects2.equal(this.domain, other.domain) && this.sshForward == other.sshForward && Objects2.equal(this.sshSessionId, other.sshSessionId) && Objects2.equal(this.profileId, other.profileId) && this.useNla == other.useNla && this.colorDepth == other.colorDepth && Objects2.equal(this.portKnockSequence, other.portKnockSequence) && this.portKnockDelayMs == other.portKnockDelayMs && Objects2.equal(this.keyboardLayout, other.keyboardLayout) && this.enableClipboard == other.enableClipboard && Objects2.equal(this.audioMode, other.audioMode) && Objects2.equal(this.sharedFolderUri, other.sharedFolderUri) && this.enableLocation == other.enableLocation && this.enableCamera == other.enableCamera && this.enableMicrophone == other.enableMicrophone;
        }
        return false;
    }

    public final int hashCode() {
        // host is dereferenced directly, which relies on the constructor's check; the nullable
        // fields further down are folded in inline as 0 when null.
        int hash = this.host.hashCode() * 31;
        // Folds port, username, password, domain and sshForward onto the host hash in that order,
        // with multiplier 31 between steps.
        int hash1 = HashUtils.combineBool(HashUtils.combine(HashUtils.combine(HashUtils.combine(StringFormatter.combine(this.port, hash, 31), 31, this.username), 31, this.password), 31, this.domain), 31, this.sshForward);
        String sshSessionId = this.sshSessionId;
        // sshSessionId may be null and contributes 0 in that case, then the running value is
        // multiplied by 31 for the next field.
        int hash2 = (hash1 + (sshSessionId == null ? 0 : sshSessionId.hashCode())) * 31;
        String profileId = this.profileId;
        int hash3 = HashUtils.combineBool((hash2 + (profileId == null ? 0 : profileId.hashCode())) * 31, 31, this.useNla);
        int hash4 = StringFormatter.combine(this.colorDepth, hash3, 31);
        String portKnockSequence = this.portKnockSequence;
        int hash5 = (hash4 + (portKnockSequence == null ? 0 : portKnockSequence.hashCode())) * 31;
        // The knock sequence (0 when null) and then portKnockDelayMs are folded in, keeping the
        // declaration order that equals uses.
        int hash6 = StringFormatter.combine(this.portKnockDelayMs, hash5, 31);
        String keyboardLayout = this.keyboardLayout;
        // keyboardLayout (0 when null), enableClipboard and audioMode follow; audioMode needs no
        // null guard because the constructor required it.
        int hash7 = HashUtils.combine(HashUtils.combineBool((hash6 + (keyboardLayout == null ? 0 : keyboardLayout.hashCode())) * 31, 31, this.enableClipboard), 31, this.audioMode);
        String sharedFolderUri = this.sharedFolderUri;
        // sharedFolderUri contributes 0 when null, then the location and camera flags are folded
        // in.
        int hash8 = HashUtils.combineBool(HashUtils.combineBool((hash7 + (sharedFolderUri != null ? sharedFolderUri.hashCode() : 0)) * 31, 31, this.enableLocation), 31, this.enableCamera);
        // The last field is added without a further multiply, so the hash ends on the microphone
        // flag.
        return Boolean.hashCode(this.enableMicrophone) + hash8;
    }

    public final String toString() {
        // Each helper appends the value that belongs to the label before it and then the next
        // label; with host "srv" and port 3389 the text starts "RdpNavigation(host=srv, port=3389,
        // username=".
        StringBuilder builder = CodeHelpers.buildFiveParts(this.port, "RdpNavigation(host=", this.host, ", port=", ", username=");
        Concat.appendFields(builder, this.username, ", password=", this.password, ", domain=");
        HashUtils.appendStringBool(this.domain, ", sshForward=", ", sshSessionId=", builder, this.sshForward);
        Concat.appendFields(builder, this.sshSessionId, ", profileId=", this.profileId, ", useNla=");
        builder.append(this.useNla);
        builder.append(", colorDepth=");
        builder.append(this.colorDepth);
        builder.append(", portKnockSequence=");
        // Appends the knock sequence, then ", portKnockDelayMs=" and the delay, then ",
        // keyboardLayout=".
        HashCombiner.appendStringIntField(builder, this.portKnockSequence, ", portKnockDelayMs=", this.portKnockDelayMs, ", keyboardLayout=");
        HashUtils.appendStringBool(this.keyboardLayout, ", enableClipboard=", ", audioMode=", builder, this.enableClipboard);
        Concat.appendFields(builder, this.audioMode, ", sharedFolderUri=", this.sharedFolderUri, ", enableLocation=");
        HashCombiner.appendBoolBool(builder, this.enableLocation, ", enableCamera=", this.enableCamera, ", enableMicrophone=");
        // Finishes with the microphone flag and the closing ")".
        return Strings.appendBoolEnd(builder, this.enableMicrophone, ")");
    }
}
