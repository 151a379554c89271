package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert adapter of HavenDatabase's mail_rule_firings DAO (ConfigHolder3 builds it with kind
 * 10): stores one firing; an id of 0 lets SQLite assign the next id.
 */
public final class FiringRecordAdapter extends EntityInsertAdapter<FiringRecord> {
    public final byte kind;

    public FiringRecordAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR ABORT INTO `mail_rule_firings` (`id`,`ruleId`,`profileId`,`folderId`,`uid`,`messageSubject`,`firedAt`,`kind`,`actionsCompletedMask`,`outcomeSummary`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, FiringRecord entity) {
        statement.bindLong(1, entity.id);
        if (entity.ruleId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.ruleId);
        }
        statement.bindText(3, entity.profileId);
        statement.bindText(4, entity.folderId);
        statement.bindLong(5, entity.uid);
        if (entity.messageSubject == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.messageSubject);
        }
        statement.bindLong(7, entity.firedAt);
        statement.bindText(8, entity.kind);
        statement.bindLong(9, entity.actionsCompletedMask);
        if (entity.outcomeSummary == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, entity.outcomeSummary);
        }
    }
}
