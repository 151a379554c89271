package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * LogEntryWriter's insert step (ActionLambda kind 21): writes one InstallLogEntry into
 * proot_install_log on the connection it is handed and returns the new row id. An id of 0 lets
 * the table assign one, as Room does for an auto-generated key.
 */
public final class StoreTask implements Function1<Object, Long> {
    public final LogStore store;
    public final InstallLogEntry entry;
    public final byte kind;

    public StoreTask(LogStore store, InstallLogEntry entry, byte kind) {
        this.store = store;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Long invoke(Object connection) {
        SqlDatabase db = (SqlDatabase) connection;
        InstallLogEntry e = this.entry;
        SqlStatement insert = db.prepare("INSERT INTO proot_install_log (id, distroId, timestamp, phase, deId, exit, ok, message, logTail) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            if (e.id == 0L) {
                insert.bindNull(1);
            } else {
                insert.bindLong(1, e.id);
            }
            bindText(insert, 2, e.distroId);
            insert.bindLong(3, e.timestamp);
            bindText(insert, 4, e.phase);
            bindText(insert, 5, e.deId);
            if (e.exit == null) {
                insert.bindNull(6);
            } else {
                insert.bindLong(6, e.exit);
            }
            insert.bindLong(7, e.ok ? 1L : 0L);
            bindText(insert, 8, e.message);
            bindText(insert, 9, e.logTail);
            insert.step();
        } finally {
            close(insert);
        }
        SqlStatement rowId = db.prepare("SELECT last_insert_rowid()");
        try {
            return rowId.step() ? rowId.getLong(0) : -1L;
        } finally {
            close(rowId);
        }
    }

    private static void bindText(SqlStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    private static void close(SqlStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
        }
    }
}
