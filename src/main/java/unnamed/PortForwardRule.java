/*
 * Immutable description of one port-forwarding rule tied to a profile: forward type, bind address
 * and port, target host and port, and an enabled flag. The full constructor rejects a null string
 * or type. The shorter one supplies a random id, can swap in fixed bind and target values and
 * always enables the rule. equals and hashCode both cover all eight fields.
 */
package unnamed;

public final class PortForwardRule {
    public final String bindAddress;
    public final int bindPort;
    public final boolean enabled;
    public final String id;
    public final String profileId;
    public final String targetHost;
    public final int targetPort;
    public final ForwardType type;

    public PortForwardRule(String id, String profileId, ForwardType type, String bindAddress, int bindPort, String targetHost, int targetPort, boolean enabled) {
        // Each getClass() call throws NullPointerException on a null reference; the two ports and
        // enabled are primitives and accept any value, with no range check.
        id.getClass();
        profileId.getClass();
        type.getClass();
        bindAddress.getClass();
        targetHost.getClass();
        this.id = id;
        this.profileId = profileId;
        this.type = type;
        this.bindAddress = bindAddress;
        this.bindPort = bindPort;
        this.targetHost = targetHost;
        this.targetPort = targetPort;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortForwardRule)) {
            return false;
        }
        PortForwardRule portForwardRule = (PortForwardRule) obj;
        // Ids are checked first, then type, then addresses, ports and the flag, and the first
        // mismatch returns false.
        if (!EqualityUtils.areEqual(this.id, portForwardRule.id) || !EqualityUtils.areEqual(this.profileId, portForwardRule.profileId)) {
            return false;
        }
        // type is compared by reference, not with equals.
        if (this.type != portForwardRule.type) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.bindAddress, portForwardRule.bindAddress) || this.bindPort != portForwardRule.bindPort || !EqualityUtils.areEqual(this.targetHost, portForwardRule.targetHost) || this.targetPort != portForwardRule.targetPort || this.enabled != portForwardRule.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, profileId, type and bindAddress with multiplier 31, then bindPort, targetHost
        // and targetPort, and finally adds the hash of enabled; a field added to equals has to be
        // folded in here too.
        int d = HashUtils.combineHash((this.type.hashCode() + HashUtils.combineHash(this.id.hashCode() * 31, 31, this.profileId)) * 31, 31, this.bindAddress);
        return Boolean.hashCode(this.enabled) + StringFormatter.combineIntHash(this.targetPort, HashUtils.combineHash(StringFormatter.combineIntHash(this.bindPort, d, 31), 31, this.targetHost), 31);
    }

    @Override
    public final String toString() {
        return "PortForwardRule(id=" + this.id + ", profileId=" + this.profileId + ", type=" + this.type + ", bindAddress=" + this.bindAddress + ", bindPort=" + this.bindPort + ", targetHost=" + this.targetHost + ", targetPort=" + this.targetPort + ", enabled=" + this.enabled + ")";
    }

    // Bits 8 and 32 of defaults select the default bind address and target host
    public PortForwardRule(String profileId, ForwardType type, String bindAddress, int bindPort, String targetHost, int targetPort, int defaults) {
        // Always enabled with a fresh id from StringFormatter.randomId; for example defaults = 40
        // (8 | 32) replaces both bindAddress and targetHost, defaults = 8 replaces only
        // bindAddress, and defaults = 0 keeps both passed values.
        this(StringFormatter.randomId(), profileId, type, (defaults & 8) != 0 ? "127.0.0.1" : bindAddress, bindPort, (defaults & 32) != 0 ? "localhost" : targetHost, targetPort, true);
    }
}
