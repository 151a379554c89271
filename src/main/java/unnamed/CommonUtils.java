package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The Java callers' name for the general helpers of CommonUtils.kt and the Kotlin library
 * functions they stand for: stream copying and reading (kotlin.io), stack traces and suppressed
 * exceptions (kotlin.ExceptionsKt), equality (Intrinsics), scopes (kotlinx.coroutines). Each
 * hands on to the library function.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String stackTraceToString(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    /** The throwable's class and message, as the native side is told of a failed callback. */
    public static String describe(Throwable throwable) {
        return throwable.toString();
    }

    public static String describeError(Throwable throwable) {
        return throwable.toString();
    }

    public static String errorMessage(Throwable throwable) {
        return throwable.toString();
    }

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        ExceptionsKt.addSuppressed(exception, suppressed);
    }

    public static void addSuppressedSafely(Throwable exception, Throwable suppressed) {
        ExceptionsKt.addSuppressed(exception, suppressed);
    }

    public static byte[] readAllBytes(InputStream input) {
        return ByteStreamsKt.readBytes(input);
    }

    public static byte[] readBytes(InputStream input) {
        return ByteStreamsKt.readBytes(input);
    }

    public static long copyStream(InputStream input, OutputStream output, int bufferSize) {
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    /** Adds the line without its trailing whitespace, unless nothing is left. */
    public static void addTrimmedEnd(List list, String line) {
        String trimmed = StringsKt.trimEnd(line).toString();
        if (trimmed.length() > 0) {
            list.add(trimmed);
        }
    }

    /** Starts a thread running the block under the name. */
    public static Thread newWorkerThread(String name, Function0 block, int mask) {
        return ThreadsKt.thread(true, false, null, name, -1, block);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static boolean isJobActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** Runs the block in a child scope and returns once it and all it launched are done. */
    public static Object withScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /**
     * Room's suspending DAO step (DBUtil.performSuspending): runs block on a pooled connection,
     * handed to it as the code's SqlDatabase/SqlConnection.
     */
    public static Object runInTransaction(Continuation continuation, Function1 block, RoomDatabase database,
            boolean isReadOnly, boolean inTransaction) {
        return DBUtil.performSuspending(database, isReadOnly, inTransaction,
                (Function1<SQLiteConnection, Object>) connection -> block.invoke(new RoomSqlConnection(connection)),
                continuation);
    }

    /** An inlined icon's last step (see VectorPaths.closeAndBuild). */
    public static ImageVector finishPath(List path, Object close, ImageVectorBuilder builder, List nodes, Object fill) {
        return VectorPaths.closeAndBuild(path, close, builder, nodes, fill);
    }

    /** The connection log switch's icon: the first commit does not hold it; the filled history icon stands. */
    public static ImageVector getFilledIcon() {
        return SettingsIcons.history();
    }

    /** The filled history icon. */
    public static ImageVector getHistoryIcon() {
        return SettingsIcons.history();
    }

    /** The filled cloud download icon (Filled.CloudDownload). */
    public static ImageVector getCloudDownloadIcon() {
        return SettingsIcons.cloudDownload();
    }

    /** The keys screen's security-key prompt (the waiting CommonUtils.kt's EntryRoute) for [prompt]. */
    public static void f(FidoPrompt prompt, ValueProducer onDismiss, Composer composer, int changed) {
        CommonUtilsKt.EntryRoute(prompt, onDismiss, composer, changed);
    }

    /** The keys screen's picker over [items] (the waiting CommonUtils.kt's ItemPicker). */
    public static void b(List items, ResultCallback3 onItemSelected, ValueProducer onDismiss, Composer composer, int changed) {
        CommonUtilsKt.ItemPicker(items, onItemSelected, onDismiss, composer, changed);
    }

    /** The filled delete icon. */
    public static ImageVector getDeleteIcon() {
        return CommonUtilsKt.deleteIcon();
    }

    /** The open folder icon (Filled.FolderOpen), as the settings screen's rows show it (SettingsScreenLambda kind 25). */
    public static ImageVector getFolderOpenIcon() {
        return SettingsScreenIcons.folderOpen();
    }

    /** A service preset's remove button icon (PresetLabelContent kind 1): the delete icon. */
    public static ImageVector getIcon() {
        return CommonUtilsKt.deleteIcon();
    }
}
