package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapters of HavenDatabase's DAOs, the table chosen by kind: 6 tunnel_configs,
 * 23 workspace_profile, 24 workspace_item (the kind stored by its name). A row of the same id is
 * replaced.
 */
public final class QueryAdapter extends EntityInsertAdapter<Object> {
    public final byte kind;

    public QueryAdapter(byte kind) {
        this.kind = kind;
    }

    public QueryAdapter(ProfileRepository repository, byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 6:
                return "INSERT OR REPLACE INTO `tunnel_configs` (`id`,`label`,`type`,`configText`,`createdAt`,`ownerProfileId`) VALUES (?,?,?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `workspace_profile` (`id`,`name`,`sortOrder`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `workspace_item` (`id`,`workspaceId`,`kind`,`connectionProfileId`,`path`,`sessionName`,`sortOrder`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 6: {
                TunnelConfig config = (TunnelConfig) entity;
                statement.bindText(1, config.id);
                statement.bindText(2, config.label);
                statement.bindText(3, config.type);
                statement.bindBlob(4, config.configText);
                statement.bindLong(5, config.createdAt);
                bindNullable(statement, 6, config.ownerProfileId);
                return;
            }
            case 23: {
                WorkspaceProfile profile = (WorkspaceProfile) entity;
                statement.bindText(1, profile.id);
                statement.bindText(2, profile.name);
                statement.bindLong(3, profile.sortOrder);
                statement.bindLong(4, profile.createdAt);
                statement.bindLong(5, profile.updatedAt);
                return;
            }
            default: {
                WorkspaceItem item = (WorkspaceItem) entity;
                statement.bindText(1, item.id);
                statement.bindText(2, item.workspaceId);
                statement.bindText(3, item.kind.name());
                bindNullable(statement, 4, item.connectionProfileId);
                bindNullable(statement, 5, item.path);
                bindNullable(statement, 6, item.sessionName);
                statement.bindLong(7, item.sortOrder);
            }
        }
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
