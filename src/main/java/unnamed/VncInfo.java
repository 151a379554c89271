/*
 * Immutable value that describes one VNC connection target: host and port, optional username and
 * password, SSH-forwarding and stored flags, the owning profile and session ids, and a colour
 * depth. equals, hashCode and toString all use the same nine fields, so two instances with equal
 * contents compare equal and hash alike.
 */
package unnamed;

public final class VncInfo {
    public final String colorDepth;
    public final String host;
    public final String password;
    public final String profileId;
    public final int port;
    public final String sessionId;
    public final boolean sshForward;
    public final boolean stored;
    public final String username;

    public VncInfo(String host, int port, String username, String password, boolean sshForward, String profileId, String sessionId, boolean stored, String colorDepth) {
        // Only host, profileId and sessionId go through this check. equals and hashCode both
        // accept a null username or password.
        DataClassHelpers.checkNotNull(host, profileId, sessionId);
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.sshForward = sshForward;
        this.profileId = profileId;
        this.sessionId = sessionId;
        this.stored = stored;
        this.colorDepth = colorDepth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VncInfo)) {
            return false;
        }
        VncInfo vncInfo = (VncInfo) other;
        // Two infos are equal only when all nine fields match, which includes the password and
        // both flags.
        return Objects2.areEqual(this.host, vncInfo.host) && this.port == vncInfo.port && Objects2.areEqual(this.username, vncInfo.username) && Objects2.areEqual(this.password, vncInfo.password) && this.sshForward == vncInfo.sshForward && Objects2.areEqual(this.profileId, vncInfo.profileId) && Objects2.areEqual(this.sessionId, vncInfo.sessionId) && this.stored == vncInfo.stored && this.colorDepth.equals(vncInfo.colorDepth);
    }

    @Override
    public final int hashCode() {
        // The hash starts from host and port, then folds in each later field in declaration order
        // with 31 as the multiplier. A null username or password adds 0, and the colorDepth hash
        // is added last with no further multiply.
        int hash = HashMath.combine(this.port, this.host.hashCode() * 31, 31);
        String username = this.username;
        hash = (hash + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        int combined = DataClassHelpers.hashBoolean(DataClassHelpers.hashString(DataClassHelpers.hashString(DataClassHelpers.hashBoolean((hash + (password != null ? password.hashCode() : 0)) * 31, 31, this.sshForward), 31, this.profileId), 31, this.sessionId), 31, this.stored);
        return this.colorDepth.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The text comes out as VncInfo(host=..., port=..., ...) with the fields in declaration
        // order and the password included as it stands.
        StringBuilder builder = HashUtils.startToString(this.port, "VncInfo(host=", this.host, ", port=", ", username=");
        Concat.appendTwo(builder, this.username, ", password=", this.password, ", sshForward=");
        ToStringParts.appendBooleanField(", profileId=", this.profileId, ", sessionId=", builder, this.sshForward);
        DataClassHelpers.appendFieldAndBoolean(this.sessionId, ", stored=", ", colorDepth=", builder, this.stored);
        return DataClassHelpers.finish(builder, this.colorDepth, ")");
    }
}
