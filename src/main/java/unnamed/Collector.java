package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The code's name for some library steps; runInTransaction is Room's DBUtil.performSuspending
 * (a generated DAO's suspend body run on a pooled connection); createScope and cancelScope are
 * CoroutineScope(context) and scope.cancel(cause).
 * An instance is a flow collector (SuspendDispatcher2, SuspendInvoker) that hands what it makes of
 * each value to an Emitter, by kind; no kind's caller is in the build yet.
 */
public final class Collector implements FlowCollector<Object> {
    private final Emitter downstream;
    private final byte kind;

    public Collector(Emitter downstream, byte kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        throw new IllegalStateException("Collector kind " + kind + " is not in the build");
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
