package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The code's name for some library steps; runInTransaction is Room's DBUtil.performSuspending
 * (a generated DAO's suspend body run on a pooled connection).
 */
public final class Collector {

    private Collector() {
    }

    public static Object runInTransaction(Continuation continuation, Function1<? super SQLiteConnection, ?> block,
            RoomDatabase database, boolean isReadOnly, boolean inTransaction) {
        return DBUtil.performSuspending(database, isReadOnly, inTransaction, block, continuation);
    }
}
