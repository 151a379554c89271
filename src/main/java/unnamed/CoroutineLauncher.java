package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import kotlin.jvm.functions.Function1;

/**
 * The code's names for the coroutine builders of kotlinx.coroutines and the composable-lambda
 * helpers of the Compose runtime, called the way Kotlin's compiled code calls them.
 */
public class CoroutineLauncher {
    /** Two floats packed as Compose packs a Size: the first's bits high, the second's low. */
    public static long packSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }


    protected CoroutineLauncher() {
    }

    /**
     * scope.launch(context, start, block); bit 1 of mask leaves context at its default (none added),
     * bit 2 leaves start at CoroutineStart.DEFAULT.
     */
    public static ReportingErrorHandler launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        // As kotlinx's launch builds its job, under the code's name for it.
        CoroutineContext jobContext = CoroutineContextKt.newCoroutineContext(scope, context);
        ReportingErrorHandler job = start.isLazy() ? new LazyJob(jobContext, block) : new ReportingErrorHandler(jobContext, true);
        job.start(start, job, block);
        return job;
    }

    /** A lazily started job: its block runs when the job is started. */
    private static final class LazyJob extends ReportingErrorHandler {
        private final Function2 block;

        LazyJob(CoroutineContext context, Function2 block) {
            super(context, false);
            this.block = block;
        }

        @Override
        protected void onStart() {
            CoroutineStart.DEFAULT.invoke(block, this, this);
        }
    }

    /**
     * async(scope, context, block) as the exec reader frame calls it (its block a Kotlin
     * suspend (CoroutineScope) -> T, a Function2 once compiled); bit 1 of mask as in launch.
     */
    public static Deferred<Object> launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.async(scope, context, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** launch under the name of Kotlin's default-argument bridge (mask as in launch). */
    public static ReportingErrorHandler launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** The shrunk name of launch. */
    public static ReportingErrorHandler H(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** withContext(context, block): runs block in context and suspends the caller until it ends. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object runOn(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }

    public static Object runSuspend(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }

    public static Object execute(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** The scope rememberCoroutineScope() keeps: createCompositionCoroutineScope with no extra context. */
    public static CoroutineScope rememberScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** A composable lambda kept across recompositions: rememberComposableLambda(key, true, block). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda O(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberComposable(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberContentLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberContent(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda createComposableLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    /** A composable lambda made outside composition: composableLambdaInstance(key, true, block). */
    public static ComposableLambda createLambda(int key, Object block) {
        return ComposableLambdaKt.composableLambdaInstance(key, true, block);
    }

    /**
     * Room's observable query (FlowUtil.createFlow): runs the DAO step on a connection (handed to
     * it as the code's SqlConnection) now and again whenever one of the tables changes.
     */
    public static <T> Flow<T> createFlow(RoomDatabase database, String[] tableNames, Function1 block) {
        return FlowUtil.createFlow(database, false, tableNames,
                (Function1<androidx.sqlite.SQLiteConnection, T>) connection -> (T) block.invoke(new RoomSqlConnection(connection)));
    }

    /** createFlow under the name the Kotlin stores call. */
    public static <T> Flow<T> observeTables(RoomDatabase database, String[] tableNames, Function1 block) {
        return createFlow(database, tableNames, block);
    }

    /**
     * Room's observable query for a QueryDispatcher step: the tables' invalidation flow (starting
     * with the current state) mapped through the step run on a connection.
     */
    public static FlowWrapper observeTables(RoomDatabase database, String[] tableNames, QueryDispatcher block) {
        return new FlowWrapper(database.getInvalidationTracker().createFlow(tableNames, true), database, block, (byte) 1);
    }

    /** Runs a DAO step once on a connection of database (Room's performSuspending). */
    public static Object collectUntilDone(Continuation continuation, Function1 block, RoomDatabase database,
            boolean isReadOnly, boolean inTransaction) {
        return CommonUtils.runInTransaction(continuation, block, database, isReadOnly, inTransaction);
    }

    /** material3's ExposedDropdownMenuBox (expanded, onExpandedChange, modifier, content). */
    public static void expandableMenu(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content, Composer composer,
            int changed, int defaults) {
        ExposedDropdownMenuKt.ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }

    /** The same ExposedDropdownMenuBox under the names the host and profile pickers call it by. */
    public static void dropdownBox(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content, Composer composer,
            int changed, int defaults) {
        expandableMenu(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }

    public static void animatedVisibility(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content, Composer composer,
            int changed, int defaults) {
        expandableMenu(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }

    /** The Settings page's version row icon (AppScreenLambda kind 2). */
    public static androidx.compose.ui.graphics.vector.ImageVector versionIcon() {
        return AboutIcons.version();
    }
}
