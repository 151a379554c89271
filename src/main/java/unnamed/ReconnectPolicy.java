/*
 * An immutable value holding reconnect settings: a cap on attempts and two switches. equals,
 * hashCode and toString each walk the three fields in the same order: autoReconnect, maxAttempts,
 * onNetworkChange.
 */
package unnamed;

public final class ReconnectPolicy {
    public final boolean onNetworkChange;
    public final boolean autoReconnect;
    public final int maxAttempts;

    /**
     * The parameter order is maxAttempts, autoReconnect, onNetworkChange, which differs from the
     * order in which toString prints the fields.
     */
    public ReconnectPolicy(int maxAttempts, boolean autoReconnect, boolean onNetworkChange) {
        this.autoReconnect = autoReconnect;
        this.maxAttempts = maxAttempts;
        this.onNetworkChange = onNetworkChange;
    }

    /**
     * Only bit 0 of flags is read, and it sets autoReconnect; the cap is fixed at 5 and
     * onNetworkChange at true. Flags 1 gives (5, true, true), while 0 and 2 both give (5, false,
     * true).
     */
    public ReconnectPolicy(int flags) {
        this(5, (flags & 1) != 0, true);
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) return true;
        if(!(object instanceof ReconnectPolicy)) return false;
        ReconnectPolicy reconnectPolicy = (ReconnectPolicy) object;
        if(this.autoReconnect != reconnectPolicy.autoReconnect) return false;
        if(this.maxAttempts != reconnectPolicy.maxAttempts) return false;
        return this.onNetworkChange == reconnectPolicy.onNetworkChange;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order that equals compares them, so two equal policies
        // always produce the same hash.
        int i = Boolean.hashCode(this.autoReconnect) * 31;
        int i2 = StringFormatter.mixHash(this.maxAttempts, i, 31);
        return Boolean.hashCode(this.onNetworkChange) + i2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReconnectPolicy(autoReconnect=");
        sb.append(this.autoReconnect);
        sb.append(", maxAttempts=");
        sb.append(this.maxAttempts);
        sb.append(", onNetworkChange=");
        return Strings.appendAndClose(sb, this.onNetworkChange, ")");
    }
}
