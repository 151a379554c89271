/*
 * Responds to SQLite's corruption callback by deleting the damaged database files. It first makes
 * sure the shared holder wraps the reported database: it reuses the cached handle when that
 * handle's database is equal, and replaces it otherwise. It then logs the path. A closed database
 * has only its main file deleted, and only when it has a path. An open database has its
 * attached-database list read and is closed through its handle. Each listed file is then deleted,
 * with a fallback to the main path when no list could be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseCallback callback;
    public final NetworkProbe holder;

    public CorruptionHandler(DatabaseCallback callback, NetworkProbe holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        int state = SqliteHelper.state;
        NetworkProbe probe = this.holder;
        DatabaseHandle handle = (DatabaseHandle) probe.value;
        // The holder is shared state, so a later report for an equal database reuses the handle
        // stored here rather than wrapping it again.
        if (handle == null || !handle.database.equals(database)) {
            handle = new DatabaseHandle(database);
            probe.value = handle;
        }

        SQLiteDatabase db = handle.database;
        this.callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
        if (!db.isOpen()) {
            String path = db.getPath();
            // A closed database with a null path has nothing deleted.
            if (path != null) {
                DatabaseCallback.deleteDatabaseFile(path);
                return;
            }
        } else {
            Iterable<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    // The list is read before the handle is closed on the next step, while the
                    // database is still open.
                    attachedDbs = db.getAttachedDbs();
                } catch (SQLiteException ignored) {
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    handle.close();
                } catch (IOException ignored) {
                }
            } finally {
                // delete every attached database file, or the main one when none could be listed
                if (attachedDbs != null) {
                    for (Pair<String, String> pair : attachedDbs) {
                        // Each pair holds an attached database's name first and its file path
                        // second, so only the path is deleted.
                        String second = pair.second;
                        DatabaseCallback.deleteDatabaseFile(second);
                    }
                } else {
                    String path = db.getPath();
                    if (path != null) {
                        DatabaseCallback.deleteDatabaseFile(path);
                    }
                }
            }
        }
    }
}
