/*
 * Holds one queued action that a mail rule runs on a message, identified by rule, profile, folder,
 * UID and message id, with the action as JSON text and the time it was queued. Calling getClass
 * makes the constructor throw NullPointerException for every string field except messageSubject.
 * equals, hashCode and toString cover all nine fields, like a value class.
 */
package unnamed;

public final class MailRulePendingAction {
    public final String id;
    public final String ruleId;
    public final String profileId;
    public final String folderId;
    public final long uid;
    public final String messageId;

    public final String messageSubject;
    public final String actionJson;
    public final long queuedAt;
    public MailRulePendingAction(String id, String ruleId, String profileId, String folderId, long uid, String messageId, String messageSubject, String actionJson, long queuedAt) {
        // Each getClass call throws on null, which guards the six required strings; messageSubject
        // alone may be null.
        id.getClass();

        ruleId.getClass();

        profileId.getClass();

        folderId.getClass();

        messageId.getClass();

        actionJson.getClass();

        this.id = id;
        this.ruleId = ruleId;
        this.profileId = profileId;
        this.folderId = folderId;
        this.uid = uid;
        this.messageId = messageId;
        this.messageSubject = messageSubject;
        this.actionJson = actionJson;
        this.queuedAt = queuedAt;
    }

    /**
     * Compares all nine fields in declaration order: uid and queuedAt with ==, and the strings
     * through Objects2.equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MailRulePendingAction)) {
            return false;
        }
        if(!Objects2.equal(this.id, ((MailRulePendingAction)other).id)) {
            return false;
        }
        if(!Objects2.equal(this.ruleId, ((MailRulePendingAction)other).ruleId)) {
            return false;
        }
        if(!Objects2.equal(this.profileId, ((MailRulePendingAction)other).profileId)) {
            return false;
        }
        if(!Objects2.equal(this.folderId, ((MailRulePendingAction)other).folderId)) {
            return false;
        }
        if(this.uid != ((MailRulePendingAction)other).uid) {
            return false;
        }
        if(!Objects2.equal(this.messageId, ((MailRulePendingAction)other).messageId)) {
            return false;
        }
        if(!Objects2.equal(this.messageSubject, ((MailRulePendingAction)other).messageSubject)) {
            return false;
        }
        if(!Objects2.equal(this.actionJson, ((MailRulePendingAction)other).actionJson)) {
            return false;
        }
        return this.queuedAt == ((MailRulePendingAction)other).queuedAt;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with factor 31 through HashUtils.combine and LongHashing.combine,
        // counts a null messageSubject as 0, and adds the queuedAt hash last without multiplying
        // it; equal actions therefore hash equally.
        return Long.hashCode(this.queuedAt) + HashUtils.combine((HashUtils.combine(LongHashing.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.id.hashCode() * 0x1F, 0x1F, this.ruleId), 0x1F, this.profileId), 0x1F, this.folderId), 0x1F, this.uid), 0x1F, this.messageId) + (this.messageSubject == null ? 0 : this.messageSubject.hashCode())) * 0x1F, 0x1F, this.actionJson);
    }

    @Override
    public String toString() {
        // Builds text of the form MailRulePendingAction(id=..., ..., queuedAt=...), with every
        // field in declaration order.
        StringBuilder stringBuilder0 = Concat.begin("MailRulePendingAction(id=", this.id, ", ruleId=", this.ruleId, ", profileId=");
        Concat.appendLabeled(stringBuilder0, this.profileId, ", folderId=", this.folderId, ", uid=");
        stringBuilder0.append(this.uid);
        stringBuilder0.append(", messageId=");
        stringBuilder0.append(this.messageId);
        Concat.appendLabeled(stringBuilder0, ", messageSubject=", this.messageSubject, ", actionJson=", this.actionJson);
        return HashUtils.appendLong(stringBuilder0, ", queuedAt=", this.queuedAt, ")");
    }
}
