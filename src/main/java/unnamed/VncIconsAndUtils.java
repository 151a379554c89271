package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Members of the first commit's VncIconsAndUtils (the merged class, whose whole Kotlin file waits in
 * src/unbuilt over library names defined nowhere) that callers use: whether the configuration the
 * composition sees is in night mode (MainActivityContent), the bug-report icon, and the composition
 * local providers (its provideCompositionLocal/provideCompositionLocals, Compose's
 * CompositionLocalProvider).
 */
public final class VncIconsAndUtils {
    private VncIconsAndUtils() {
    }

    public static boolean isNightMode(Composer composer) {
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Composes content with one composition local provided (Compose's CompositionLocalProvider). */
    public static void ProvideCompositionValue(ProvidedValue<?> value, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** Composes content with the composition locals provided (Compose's CompositionLocalProvider). */
    public static void ProvideCompositionValues(ProvidedValue<?>[] values, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** The filled bug-report icon (settings: the RDP and debug rows). */
    public static androidx.compose.ui.graphics.vector.ImageVector getBugReportIcon() {
        return SettingsIcons.bugReport();
    }

    /**
     * The merged class's provideCompositionLocal: content composed with one composition local
     * provided, as Compose's CompositionLocalProvider does it (its restart block is uo kind 2).
     */
    public static void provideCompositionLocal(ProvidedValue<?> value, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed) {
        Composer w = composer.startRestartGroup(-149765515);
        w.startProvider(value);
        content.invoke(w, (changed >> 3) & 0xe);
        w.endProvider();
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new uo((byte) 2, changed, value, content));
        }
    }

    /** provideCompositionLocals: the same with several values (uo kind 3). */
    public static void provideCompositionLocals(ProvidedValue<?>[] values, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed) {
        Composer w = composer.startRestartGroup(415205898);
        w.startProviders(values);
        content.invoke(w, (changed >> 3) & 0xe);
        w.endProviders();
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new uo((byte) 3, changed, values, content));
        }
    }
}
