package unnamed;

import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** A query re-run whenever one of the named tables changes (Room's observable query). */
public final class QueryFlows {
    private QueryFlows() {
    }

    public static Flow observeTables(RoomDatabase database, String[] tableNames, Function1 query) {
        return FlowBuilders.createFlow(database, tableNames, query);
    }
}
