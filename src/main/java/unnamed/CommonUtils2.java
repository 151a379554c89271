package unnamed;

import androidx.room.util.SQLiteStatementUtil;

/** Room's column lookup step (getColumnIndexOrThrow) for the code's SqlStatement. */
public final class CommonUtils2 {
    private CommonUtils2() {
    }

    public static int requireColumnIndex(SqlStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow((RoomSqlStatement) statement, name);
    }
}
