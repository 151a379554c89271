package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import java.util.Set;

/** Room's column lookup step (getColumnIndexOrThrow) for the code's SqlStatement. */
public final class CommonUtils2 {
    private CommonUtils2() {
    }

    public static int requireColumnIndex(SqlStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow((RoomSqlStatement) statement, name);
    }

    /** [requireColumnIndex] under the name the workspace query lambdas call it by. */
    public static int columnIndexOrThrow(SqlStatement statement, String name) {
        return requireColumnIndex(statement, name);
    }

    /** Whether the entry's name ends in one of the extensions (the media a tap plays). */
    public static boolean isExcludedHost(SftpEntry entry, Set<String> extensions) {
        return SftpActionJobsKt.isExcludedHost(entry, extensions);
    }
}
