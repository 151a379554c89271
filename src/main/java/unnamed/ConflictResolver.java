package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's update adapter (EntityDeleteOrUpdateAdapter) for the code's adapters, which bind through
 * the SqlStatement name.
 */
public abstract class ConflictResolver extends EntityDeleteOrUpdateAdapter<Object> {

    public abstract void bind(SqlStatement statement, Object entity);

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        SqlStatement wrapped = new RoomSqlStatement(statement);
        bind(wrapped, entity);
    }
}
