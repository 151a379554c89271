package unnamed;

/** One row of mail_rule_firings: a rule that fired on a message, and how far its actions got. */
public final class FiringRecord {
    public final long id;
    public final String ruleId;
    public final String profileId;
    public final String folderId;
    public final long uid;
    public final String messageSubject;
    public final long firedAt;
    public final String kind;
    public final long actionsCompletedMask;
    public final String outcomeSummary;

    public FiringRecord(long id, String ruleId, String profileId, String folderId, long uid, String messageSubject,
            long firedAt, String kind, long actionsCompletedMask, String outcomeSummary) {
        this.id = id;
        this.ruleId = ruleId;
        this.profileId = profileId;
        this.folderId = folderId;
        this.uid = uid;
        this.messageSubject = messageSubject;
        this.firedAt = firedAt;
        this.kind = kind;
        this.actionsCompletedMask = actionsCompletedMask;
        this.outcomeSummary = outcomeSummary;
    }
}
