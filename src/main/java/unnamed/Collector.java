package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The code's name for some library steps; runInTransaction is Room's DBUtil.performSuspending
 * (a generated DAO's suspend body run on a pooled connection); createScope and cancelScope are
 * CoroutineScope(context) and scope.cancel(cause).
 */
public final class Collector {

    private Collector() {
    }

    public static Object runInTransaction(Continuation continuation, Function1<? super SQLiteConnection, ?> block,
            RoomDatabase database, boolean isReadOnly, boolean inTransaction) {
        return DBUtil.performSuspending(database, isReadOnly, inTransaction, block, continuation);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CommonUtils.createScope(context);
    }

    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        CommonUtils.cancelScope(scope, cause);
    }
}
