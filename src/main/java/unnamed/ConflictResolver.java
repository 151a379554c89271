package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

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

    /** Runs a coroutine block on the calling thread until it is done. */
    public static void submit(HelperTask task) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) task);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
