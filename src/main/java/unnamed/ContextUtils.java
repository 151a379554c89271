package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import android.content.ActivityNotFoundException;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The app's name for kotlinx.coroutines' context and flow helpers (launchIn, collect, Job(),
 * context plus), each handing on to the library.
 */
public final class ContextUtils {
    /** material3's TextButton; changed and defaults in TextButton's own numbering (content is its 10th parameter). */
    public static void secondaryButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer, changed, defaults);
    }

    /** The same TextButton under the name the mail rule form's Add condition and Add action call it by. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        secondaryButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** The same TextButton under the name a message's and a label's actions call it by. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        secondaryButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** material3's Button; the interaction source is always its default (bit 8 of defaults). */
    public static void primaryButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer,
            int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer, changed,
                defaults | 256);
    }

    private ContextUtils() {
    }

    /**
     * The rclone config import's file pick (any type); where no app picks files, the import shows
     * an error instead.
     */
    public static void launchPicker(ManagedActivityResultLauncher launcher, RcloneConfigViewModel viewModel) {
        try {
            launcher.launch(new String[]{"*/*"});
        } catch (ActivityNotFoundException e) {
            viewModel.showError("No app to pick a file with. Paste the contents of rclone.conf below instead.");
        }
    }

    /** Collects the flow in a new coroutine of the scope; the returned job cancels it. */
    public static Job collectIn(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static Object collectWith(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static CoroutineContext combine(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static CompletableJob newJob() {
        return JobKt.Job((Job) null);
    }

    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Function1 handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }

    /** Biometric protection's icon: the fingerprint (KeyIcons.E). */
    public static ImageVector biometricIcon() {
        return KeyIcons.E();
    }

    /** The lock icon (Filled.Lock), as the settings screen's keyboard section shows it. */
    public static ImageVector getLockIcon() {
        return KeyScreenIcons.lock();
    }
}
