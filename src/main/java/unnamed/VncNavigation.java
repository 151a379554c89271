/*
 * Immutable value describing one VNC connection: host and port, optional password and username, an
 * SSH forwarding flag with its session id, a profile id, a color depth and a port-knock sequence
 * with its delay. The constructor rejects a null host or colorDepth. equals, hashCode and toString
 * each cover all ten fields, so two navigations that differ in any single field are unequal.
 */
package unnamed;

public final class VncNavigation {
    public final String host;
    public final int port;
    public final String password;
    public final String username;
    public final boolean sshForward;
    public final String sshSessionId;
    public final String profileId;
    public final String colorDepth;
    public final String portKnockSequence;
    public final int portKnockDelayMs;

    public VncNavigation(String host, int port, String password, String username, boolean sshForward, String sshSessionId, String profileId, String colorDepth, String portKnockSequence, int portKnockDelayMs) {
        // getClass() throws NullPointerException when host is null. The same applies to colorDepth
        // on the next line. The other strings may be null.
        host.getClass();
        colorDepth.getClass();
        this.host = host;
        this.port = port;
        this.password = password;
        this.username = username;
        this.sshForward = sshForward;
        this.sshSessionId = sshSessionId;
        this.profileId = profileId;
        this.colorDepth = colorDepth;
        this.portKnockSequence = portKnockSequence;
        this.portKnockDelayMs = portKnockDelayMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VncNavigation)) {
            return false;
        }
        VncNavigation vncNavigation = (VncNavigation) obj;
        // Fields are compared in declaration order, the same order hashCode folds them in. Ints
        // and the boolean use ==, and strings go through Objects2.areEqual.
        return Objects2.areEqual(this.host, vncNavigation.host) && this.port == vncNavigation.port && Objects2.areEqual(this.password, vncNavigation.password) && Objects2.areEqual(this.username, vncNavigation.username) && this.sshForward == vncNavigation.sshForward && Objects2.areEqual(this.sshSessionId, vncNavigation.sshSessionId) && Objects2.areEqual(this.profileId, vncNavigation.profileId) && Objects2.areEqual(this.colorDepth, vncNavigation.colorDepth) && Objects2.areEqual(this.portKnockSequence, vncNavigation.portKnockSequence) && this.portKnockDelayMs == vncNavigation.portKnockDelayMs;
    }

    public final int hashCode() {
        // Each step multiplies the running hash by 31 before the next field is added. Host and
        // colorDepth are hashed directly because the constructor already rejected null for them.
        int hash = StringFormatter.mixInt(this.port, this.host.hashCode() * 31, 31);
        String passwordValue = this.password;
        // A null optional string adds 0 to the running hash. The same applies to username,
        // sshSessionId, profileId and portKnockSequence.
        int hash2 = (hash + (passwordValue == null ? 0 : passwordValue.hashCode())) * 31;
        String usernameValue = this.username;
        int hash3 = HashUtils.mixBoolean((hash2 + (usernameValue == null ? 0 : usernameValue.hashCode())) * 31, 31, this.sshForward);
        String sessionValue = this.sshSessionId;
        int hash4 = (hash3 + (sessionValue == null ? 0 : sessionValue.hashCode())) * 31;
        String profileValue = this.profileId;
        int hash5 = HashUtils.mixString((hash4 + (profileValue == null ? 0 : profileValue.hashCode())) * 31, 31, this.colorDepth);
        String knockValue = this.portKnockSequence;
        // portKnockDelayMs is added last without a further multiply. Integer.hashCode returns the
        // int itself, so a delay of 500 adds exactly 500.
        return Integer.hashCode(this.portKnockDelayMs) + ((hash5 + (knockValue != null ? knockValue.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Builds "VncNavigation(host=..., port=..., ...)" with each field after its label in
        // declaration order, ending with portKnockDelayMs and a closing parenthesis.
        StringBuilder builder = CodeHelpers.buildFiveParts(this.port, "VncNavigation(host=", this.host, ", port=", ", password=");
        Concat.appendPair(builder, this.password, ", username=", this.username, ", sshForward=");
        HashCombiner.appendWithFlag(", sshSessionId=", this.sshSessionId, ", profileId=", builder, this.sshForward);
        Concat.appendPair(builder, this.profileId, ", colorDepth=", this.colorDepth, ", portKnockSequence=");
        return StringFormatter.finish(builder, this.portKnockSequence, ", portKnockDelayMs=", this.portKnockDelayMs, ")");
    }
}
