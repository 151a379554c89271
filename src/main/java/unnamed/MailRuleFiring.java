/*
 * One function object with two behaviours, chosen by which constructor ran and kept in $arity.
 * Built with folderId before uid, it runs against an SqlDatabase and looks up the
 * mail_rule_firings row for that rule, profile, folder and uid, returning it as a FiringRecord or
 * null. Built with uid before folderId, it takes a ComposeDraft and returns a copy whose
 * attachments argument adds an Item made from the same four fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MailRuleFiring implements Function1 {
    public final byte $arity;
    public final String ruleId;
    public final String profileId;
    public final long uid;
    public final String folderId;

    /**
     * Lookup mode; only the position of the long parameter tells the two constructors apart, so
     * swapping the last two arguments selects the other behaviour.
     */
    public MailRuleFiring(String str, String str2, String str3, long j) {
        this.$arity = (byte) 0;
        this.ruleId = str;
        this.profileId = str2;
        this.uid = j;
        this.folderId = str3;
    }

    /**
     * Attachment mode; the four values reach the Item built in invoke unchanged.
     */
    public MailRuleFiring(String str, String str2, long j, String str3) {
        this.$arity = (byte) 1;
        this.ruleId = str;
        this.profileId = str2;
        this.uid = j;
        this.folderId = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.ruleId;
        String str2 = this.profileId;
        long j = this.uid;
        String str3 = this.folderId;
        switch ($arity) {
            case 0:
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                sqlDatabase.getClass();
                // LIMIT 1 caps the result at one row, so a single step() below is enough.
                SqlStatement sqlStatement = sqlDatabase.query("SELECT * FROM mail_rule_firings WHERE ruleId = ? AND profileId = ? AND folderId = ? AND uid = ? LIMIT 1");
                try {
                    sqlStatement.bindText(1, str);
                    sqlStatement.bindText(2, str2);
                    sqlStatement.bindText(3, str3);
                    sqlStatement.bindLong(4, j);
                    // Column positions are resolved by name before stepping, so the mapping below
                    // does not rely on the column order that SELECT * returns.
                    int iRequireColumnIndex = CommonUtils2.requireColumnIndex(sqlStatement, "id");
                    int iRequireColumnIndex2 = CommonUtils2.requireColumnIndex(sqlStatement, "ruleId");
                    int iRequireColumnIndex3 = CommonUtils2.requireColumnIndex(sqlStatement, "profileId");
                    int iRequireColumnIndex4 = CommonUtils2.requireColumnIndex(sqlStatement, "folderId");
                    int iRequireColumnIndex5 = CommonUtils2.requireColumnIndex(sqlStatement, "uid");
                    int iRequireColumnIndex6 = CommonUtils2.requireColumnIndex(sqlStatement, "messageSubject");
                    int iRequireColumnIndex7 = CommonUtils2.requireColumnIndex(sqlStatement, "firedAt");
                    int iRequireColumnIndex8 = CommonUtils2.requireColumnIndex(sqlStatement, "kind");
                    int iRequireColumnIndex9 = CommonUtils2.requireColumnIndex(sqlStatement, "actionsCompletedMask");
                    int iRequireColumnIndex10 = CommonUtils2.requireColumnIndex(sqlStatement, "outcomeSummary");
                    FiringRecord firingRecord = null;
                    if (sqlStatement.step()) {
                        long j2 = sqlStatement.getLong(iRequireColumnIndex);
                        // Only ruleId, messageSubject and outcomeSummary are read as nullable;
                        // every other column is read directly.
                        String text = sqlStatement.isNull(iRequireColumnIndex2) ? null : sqlStatement.getText(iRequireColumnIndex2);
                        String text2 = sqlStatement.getText(iRequireColumnIndex3);
                        String text3 = sqlStatement.getText(iRequireColumnIndex4);
                        long j3 = sqlStatement.getLong(iRequireColumnIndex5);
                        String text4 = sqlStatement.isNull(iRequireColumnIndex6) ? null : sqlStatement.getText(iRequireColumnIndex6);
                        long j4 = sqlStatement.getLong(iRequireColumnIndex7);
                        String text5 = sqlStatement.getText(iRequireColumnIndex8);
                        long j5 = sqlStatement.getLong(iRequireColumnIndex9);
                        firingRecord = new FiringRecord(j2, text, text2, text3, j3, text4, j4, text5, j5, sqlStatement.isNull(iRequireColumnIndex10) ? null : sqlStatement.getText(iRequireColumnIndex10));
                    }
                    // Stays null when no row matches all four keys.
                    return firingRecord;
                } finally {
                    // Closes the statement on every path, including a failed bind or read.
                    sqlStatement.close();
                }
            default:
                ComposeDraft composeDraft = (ComposeDraft) obj;
                composeDraft.getClass();
                // Returns a copy instead of changing composeDraft; the attachments argument is
                // composeDraft.attachments combined with a new Item(ruleId, profileId, uid,
                // folderId).
                return ComposeDraft.copy$default(composeDraft, null, null, null, null, null, false, false, null, null, CollectionsKt.plus(composeDraft.attachments, new Item(str, str2, j, str3)), 511);
        }
    }
}
