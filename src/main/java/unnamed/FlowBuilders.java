package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** Room's observable query under the name the mail rule repository calls it by (CoroutineLauncher.createFlow). */
public final class FlowBuilders {
    private FlowBuilders() {
    }

    public static <T> Flow<T> createFlow(RoomDatabase database, String[] tableNames, Function1 block) {
        return CoroutineLauncher.createFlow(database, tableNames, block);
    }
}
