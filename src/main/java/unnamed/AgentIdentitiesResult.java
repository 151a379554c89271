package unnamed;

import java.util.List;

/**
 * The result of enumerating the SSH-agent identities.
 */
public final class AgentIdentitiesResult {
    /**
     * Value type: equals and hashCode cover all four fields. Results with equal keys but different
     * counts or flags are not equal.
     */
    public final List keys;
    public final int skippedLockedCount;
    public final boolean hadNoStoredKeys;
    public final boolean forwardAgentEnabled;

    public AgentIdentitiesResult(List list, int i, boolean z, boolean z2) {
        this.keys = list;
        this.skippedLockedCount = i;
        this.hadNoStoredKeys = z;
        this.forwardAgentEnabled = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentIdentitiesResult)) {
            return false;
        }
        AgentIdentitiesResult agentIdentitiesResult = (AgentIdentitiesResult) obj;
        if (Objects2.areEqual(this.keys, agentIdentitiesResult.keys) && this.skippedLockedCount == agentIdentitiesResult.skippedLockedCount && this.hadNoStoredKeys == agentIdentitiesResult.hadNoStoredKeys && this.forwardAgentEnabled == agentIdentitiesResult.forwardAgentEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31 and then adds the forwardAgentEnabled hash. Keys must
        // not be null, because keys.hashCode() is called directly.
        return Boolean.hashCode(this.forwardAgentEnabled) + HashUtils.mixBoolean(StringFormatter.mixInt(this.skippedLockedCount, this.keys.hashCode() * 31, 31), 31, this.hadNoStoredKeys);
    }

    @Override
    public final String toString() {
        return "AgentIdentitiesResult(keys=" + this.keys + ", skippedLockedCount=" + this.skippedLockedCount + ", hadNoStoredKeys=" + this.hadNoStoredKeys + ", forwardAgentEnabled=" + this.forwardAgentEnabled + ")";
    }
}
