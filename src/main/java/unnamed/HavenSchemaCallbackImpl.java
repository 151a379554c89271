package unnamed;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/**
 * The open delegate of HavenDatabase at schema version 97: the schema of HavenSchemaCallback with
 * its identity hash, bound to the database it opens so that each opened connection starts the
 * database's invalidation tracker.
 */
public final class HavenSchemaCallbackImpl extends HavenSchemaCallback {
    public final BaseDatabase database;

    public HavenSchemaCallbackImpl(BaseDatabase database) {
        super(97, "b3d350a3937c9b25a06db9ff49f846dc", "b3d350a3937c9b25a06db9ff49f846dc");
        this.database = database;
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        super.onOpen(connection);
        database.initInvalidationTracker(connection);
    }
}
