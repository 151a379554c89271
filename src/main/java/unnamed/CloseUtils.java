package unnamed;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * The app's name for kotlin.io's closeFinally (close after use, keeping the first failure and
 * adding a close failure to it as suppressed), kotlinx.coroutines' CancellationException(message,
 * cause), and the host:port text of the share widget.
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    /** kotlinx.coroutines' handleCoroutineException: the context's handler, else the thread's. */
    public static void reportError(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWith(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeAndSuppress(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static CancellationException cancellation(String message, Throwable cause) {
        return kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause);
    }

    /** host, with ":port" added when the port is not the protocol's default. */
    public static String formatHost(int port, int defaultPort, String host) {
        return port == defaultPort ? host : host + ":" + port;
    }

    /** user@host, with ":port" added when the port is not the protocol's default. */
    public static String formatTarget(String user, int port, String host, int defaultPort) {
        return user + "@" + formatHost(port, defaultPort, host);
    }

    /** Compose's materializeModifier: the modifier with its composed parts resolved in composer. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier defaultModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier wrapWithContext(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static WidgetConfig readWidgetConfig(android.content.Context context, int appWidgetId) {
        return WidgetConfig.load(context, appWidgetId);
    }

    /** material3's Checkbox (Broadcast.checkbox: six parameters, the interaction source left to its default), as the selection rows call it. */
    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int mask) {
        Broadcast.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, mask);
    }

    public static void toggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int mask) {
        Broadcast.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, mask);
    }

    /** The terminal selection toolbar's row modifier, materialized for its node (as {@link #materialize}). */
    public static Modifier withDefaults(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }
}
