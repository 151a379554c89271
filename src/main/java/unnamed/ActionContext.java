/*
 * Immutable record tying one message (profile, folder, UID, message id and its MessageInfo) to the
 * rule, by id and name, that is acting on it. The constructor rejects a null in any reference
 * argument. Equality, hash and string form all cover the same seven fields.
 */
package unnamed;

public final class ActionContext {
    public final String folderId;
    public final MessageInfo message;
    public final String messageId;
    public final String profileId;
    public final String ruleId;
    public final String ruleName;
    public final long uid;

    public ActionContext(String profileId, String folderId, long uid, String messageId, MessageInfo message, String ruleId, String ruleName) {
        // Calling getClass on a null reference throws NullPointerException, so a null profile,
        // folder, message id, message, rule id or rule name fails construction before any field is
        // set; uid is a primitive and cannot be null.
        profileId.getClass();
        folderId.getClass();
        messageId.getClass();
        message.getClass();
        ruleId.getClass();
        ruleName.getClass();
        this.profileId = profileId;
        this.folderId = folderId;
        this.uid = uid;
        this.messageId = messageId;
        this.message = message;
        this.ruleId = ruleId;
        this.ruleName = ruleName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionContext)) {
            return false;
        }
        ActionContext actionContext = (ActionContext) obj;
        // Fields are compared in declaration-independent order and the first mismatch returns
        // false; uid is compared by value because it is a primitive.
        if (!EqualityUtils.areEqual(this.profileId, actionContext.profileId) || !EqualityUtils.areEqual(this.folderId, actionContext.folderId) || this.uid != actionContext.uid || !EqualityUtils.areEqual(this.messageId, actionContext.messageId) || !EqualityUtils.areEqual(this.message, actionContext.message) || !EqualityUtils.areEqual(this.ruleId, actionContext.ruleId) || !EqualityUtils.areEqual(this.ruleName, actionContext.ruleName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode directly on profileId, message and ruleName without null checks, which
        // relies on the constructor's checks; each helper result is passed with 31 into the next
        // call, so contexts that are equal get equal hashes.
        return this.ruleName.hashCode() + HashUtils.mixString((this.message.hashCode() + HashUtils.mixString(HashCombiner.mixLong(HashUtils.mixString(this.profileId.hashCode() * 31, 31, this.folderId), 31, this.uid), 31, this.messageId)) * 31, 31, this.ruleId);
    }

    public final String toString() {
        StringBuilder q = Concat.startBuilder("ActionContext(profileId=", this.profileId, ", folderId=", this.folderId, ", uid=");
        q.append(this.uid);
        q.append(", messageId=");
        q.append(this.messageId);
        q.append(", message=");
        q.append(this.message);
        q.append(", ruleId=");
        q.append(this.ruleId);
        q.append(", ruleName=");
        q.append(this.ruleName);
        q.append(")");
        return q.toString();
    }
}
