/*
 * Immutable record of one port-forwarding rule: its id and type, the address and port to bind, the
 * target host and port, the port actually bound, and two flags (critical and self-heal on bind
 * failure). The nine-argument constructor sets every field, and the eight-argument one fills in
 * defaults. withActualBoundPort builds a copy that differs only in the bound port, since the
 * fields cannot be reassigned. equals, hashCode and toString all cover the same nine fields.
 */
package unnamed;

public final class PortForwardInfo {
    public final String ruleId;

    public final ForwardType type;

    public final String bindAddress;

    public final int bindPort;

    public final String targetHost;

    public final int targetPort;

    public final int actualBoundPort;

    public final boolean critical;


    public final boolean selfHealOnBindFailure;

    // Bit 0x100 of the default mask falls back to false for selfHealOnBindFailure; the bound port starts as the bind port.
    public PortForwardInfo(String ruleId, ForwardType type, String bindAddress, int bindPort, String targetHost, int targetPort, boolean selfHealOnBindFailure, int $default) {
        // This constructor always sets critical to false. actualBoundPort starts equal to
        // bindPort, so a rule bound to 8080 reports 8080 until withActualBoundPort replaces it.
        this(ruleId, type, bindAddress, bindPort, targetHost, targetPort, bindPort, false, ($default & 256) != 0 ? false : selfHealOnBindFailure);
    }

    /**
     * Copies all fields except actualBoundPort, so the passed instance is left unchanged. Typical
     * use is recording the real port after binding a requested port such as 0.
     */
    public static PortForwardInfo withActualBoundPort(PortForwardInfo portForwardInfo, int newActual) {
        return new PortForwardInfo(portForwardInfo.ruleId, portForwardInfo.type, portForwardInfo.bindAddress, portForwardInfo.bindPort, portForwardInfo.targetHost, portForwardInfo.targetPort, newActual, portForwardInfo.critical, portForwardInfo.selfHealOnBindFailure);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortForwardInfo)) {
            return false;
        }
        PortForwardInfo portForwardInfo = (PortForwardInfo) other;
        // The three string fields go through Objects2.areEqual, while type and the primitive
        // fields are compared with == and !=.
        if (!Objects2.areEqual(this.ruleId, portForwardInfo.ruleId)) {
            return false;
        }
        if (this.type != portForwardInfo.type) {
            return false;
        }
        if (!Objects2.areEqual(this.bindAddress, portForwardInfo.bindAddress)) {
            return false;
        }
        if (this.bindPort != portForwardInfo.bindPort) {
            return false;
        }
        if (!Objects2.areEqual(this.targetHost, portForwardInfo.targetHost)) {
            return false;
        }
        if (this.targetPort != portForwardInfo.targetPort) {
            return false;
        }
        if (this.actualBoundPort != portForwardInfo.actualBoundPort) {
            return false;
        }
        if (this.critical != portForwardInfo.critical) {
            return false;
        }
        return this.selfHealOnBindFailure == portForwardInfo.selfHealOnBindFailure;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, in the same order, with multiplier 31.
        // ruleId is dereferenced directly, so a null ruleId here raises NullPointerException.
        int result = this.ruleId.hashCode() * 31;
        result = HashUtils.mixString((this.type.hashCode() + result) * 31, 31, this.bindAddress);
        result = HashUtils.mixString(HashCombiner.mixInt(this.bindPort, result, 31), 31, this.targetHost);
        result = HashCombiner.mixInt(this.targetPort, result, 31);
        result = HashUtils.mixBoolean(HashCombiner.mixInt(this.actualBoundPort, result, 31), 31, this.critical);
        // The last field is added without a further multiply, which ends the 31-based chain.
        return Boolean.hashCode(this.selfHealOnBindFailure) + result;
    }

    @Override
    public String toString() {
        return "PortForwardInfo(ruleId=" + this.ruleId + ", type=" + this.type + ", bindAddress=" + this.bindAddress + ", bindPort=" + this.bindPort + ", targetHost=" + this.targetHost + ", targetPort=" + this.targetPort + ", actualBoundPort=" + this.actualBoundPort + ", critical=" + this.critical + ", selfHealOnBindFailure=" + this.selfHealOnBindFailure + ")";
    }

    public PortForwardInfo(String ruleId, ForwardType type, String bindAddress, int bindPort, String targetHost, int targetPort, int actualBoundPort, boolean critical, boolean selfHealOnBindFailure) {
        // ruleId, bindAddress and targetHost are passed to the null check before any field is
        // assigned. type is not included.
        HashUtils.checkNotNull(ruleId, bindAddress, targetHost);
        this.ruleId = ruleId;
        this.type = type;
        this.bindAddress = bindAddress;
        this.bindPort = bindPort;
        this.targetHost = targetHost;
        this.targetPort = targetPort;
        this.actualBoundPort = actualBoundPort;
        this.critical = critical;
        this.selfHealOnBindFailure = selfHealOnBindFailure;
    }
}
