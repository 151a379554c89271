package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert adapter of HavenDatabase's port_forward_rules DAO (ModeCodec builds it with kind 14):
 * stores one rule, replacing a rule with the same id; the forward type is stored by name.
 */
public final class IndexedCallback extends EntityInsertAdapter<PortForwardRule> {
    public final byte kind;

    public IndexedCallback(Object dao, byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `port_forward_rules` (`id`,`profileId`,`type`,`bindAddress`,`bindPort`,`targetHost`,`targetPort`,`enabled`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, PortForwardRule entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.profileId);
        statement.bindText(3, entity.type.name());
        statement.bindText(4, entity.bindAddress);
        statement.bindLong(5, entity.bindPort);
        statement.bindText(6, entity.targetHost);
        statement.bindLong(7, entity.targetPort);
        statement.bindLong(8, entity.enabled ? 1 : 0);
    }
}
