package unnamed;
import androidx.lifecycle.ViewModelProvider;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * The composer's modifier materialization (ComposedModifierKt.materializeModifier) under the
 * names the inlined layouts use.
 */
public final class Broadcast {
    private Broadcast() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composedModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier Q(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier withModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier modifierWithDefaults(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier applyModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier wrapWithModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier buildModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * Kotlin's closeFinally (kotlin.io.CloseableKt): closes the resource, keeping an earlier
     * failure as the one that propagates.
     */
    public static void r(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.io's closeFinally: closes [closeable], keeping [cause] as the failure when there is one. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Kotlin's use { } ending on a failure: closes, adding a close failure to the first one. */
    public static void closeSuppressed(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static WidgetConfig loadWidgetConfig(android.content.Context context, int appWidgetId) {
        return WidgetConfig.load(context, appWidgetId);
    }

    /** kotlin.io's Closeable.use ending (closeFinally): closes, keeping a close failure as suppressed under cause. */
    public static void closeWithCause(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Closes [closeable] after [cause] ended its use, keeping a failure to close as suppressed by [cause] (Kotlin's Closeable.use). */
    public static void closeWithSuppressed(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /**
     * material3's Checkbox in the shrunk form the rows call (checked, change callback, modifier,
     * enabled, colours; the interaction source, never given, is left to its default: mask bit 5),
     * with the callers' changed flags and default mask in Checkbox's own numbering.
     */
    /** The same Checkbox under the name the keys screen's selection mode calls it by (the state boxed). */
    public static void h(Boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int mask) {
        checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, mask);
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int mask) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, mask | 32);
    }

    /** The same Checkbox under the name a save-as-default box calls it by (its mask is Checkbox's). */
    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int mask) {
        checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, mask);
    }

    /** The factory a view model is made with: the owner's default one. */
    public static ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory factory, Composer composer) {
        return TerminalScreenCalls.rememberViewModelFactory(factory, composer);
    }

    /** viewModelFactory under the name the key screens call. */
    public static ViewModelProvider.Factory Z(ViewModelProvider.Factory factory, Composer composer) {
        return viewModelFactory(factory, composer);
    }

    /** viewModelFactory under the name the connections screen calls. */
    public static ViewModelProvider.Factory resolveFactory(ViewModelProvider.Factory factory, Composer composer) {
        return viewModelFactory(factory, composer);
    }
}
