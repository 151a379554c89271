package unnamed;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers.
 */
public final class Coroutines extends CoroutineLauncher {

    private Coroutines() {
    }

    /** Room's observable query: {@link CoroutineLauncher#createFlow}. */
    public static kotlinx.coroutines.flow.Flow createQueryFlow(androidx.room.RoomDatabase database, String[] tableNames,
            kotlin.jvm.functions.Function1 block) {
        return createFlow(database, tableNames, block);
    }

    /** async(scope, context, block), as ToolCallCoroutine's exec body starts its readers: {@link CoroutineLauncher#launch}. */
    public static kotlinx.coroutines.Deferred<Object> async(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return launch(scope, context, block, mask);
    }
}
