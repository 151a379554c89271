package unnamed;

import java.util.Arrays;

/**
 * Identity is the id alone: equals and hashCode ignore every other field.
 */
public final class TunnelConfig {
    public final String id;
    public final String label;
    public final String type;
    public final byte[] configText;
    public final long createdAt;
    public final String ownerProfileId;

    public TunnelConfig(String id, String label, String type, byte[] configText, long createdAt, String ownerProfileId) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.configText = configText;
        this.createdAt = createdAt;
        this.ownerProfileId = ownerProfileId;
    }

    /**
     * New configs get a generated id, the current time and no owner profile.
     */
    public TunnelConfig(String label, String type, byte[] configText) {
        this(StringFormatter.generateId(), label, type, configText, System.currentTimeMillis(), null);
    }

    /**
     * Keeps id, label, type, creation time and owner; only configText is replaced.
     */
    public static TunnelConfig copy(TunnelConfig tc, byte[] configText) {
        String id = tc.id;
        String label = tc.label;
        String type = tc.type;
        long createdAt = tc.createdAt;
        String ownerProfileId = tc.ownerProfileId;
        return new TunnelConfig(id, label, type, configText, createdAt, ownerProfileId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TunnelConfig)) {
            return false;
        }
        String id = ((TunnelConfig) obj).id;
        return Objects2.areEqual(this.id, id);
    }

    @Override
    public final int hashCode() {
        // id must be non-null here, or hashCode throws.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the bytes as numbers, e.g. "[1, 2]", not as text.
        String text = Arrays.toString(this.configText);

        StringBuilder sb = new StringBuilder("TunnelConfig(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        Concat.appendAll(sb, this.type, ", configText=", text, ", createdAt=");
        sb.append(this.createdAt);
        sb.append(", ownerProfileId=");
        sb.append(this.ownerProfileId);
        sb.append(")");
        return sb.toString();
    }
}
