/*
 * An automation action holding a message template and an optional target session id. Equality and
 * hash cover both fields. The template must be non-null.
 */
package unnamed;

public final class SendToAgent implements AutomationAction {
    public final String messageTemplate;
    public final String targetSessionId;

    public SendToAgent(String messageTemplate, String targetSessionId) {
        this.messageTemplate = messageTemplate;
        this.targetSessionId = targetSessionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SendToAgent)) {
            return false;
        }
        SendToAgent other = (SendToAgent) obj;
        if (!this.messageTemplate.equals(other.messageTemplate)) {
            return false;
        }
        // The target id is compared through TextSpec.areEqual. hashCode counts a null target as 0,
        // so an action with no target has a hash equal to its template's hash times 31.
        return TextSpec.areEqual(this.targetSessionId, other.targetSessionId);
    }

    public final int hashCode() {
        int hash = this.messageTemplate.hashCode();
        hash *= 31;
        String targetSessionId = this.targetSessionId;
        return hash + (targetSessionId == null ? 0 : targetSessionId.hashCode());
    }

    public final String toString() {
        return "SendToAgent(messageTemplate=" + this.messageTemplate
                + ", targetSessionId=" + this.targetSessionId + ")";
    }
}
