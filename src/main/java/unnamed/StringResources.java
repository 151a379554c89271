package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Compose's stringResource under the names the callers use: a string resource by id, plain or
 * formatted with arguments, read through the composer's current context.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String getStringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getString(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String get(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String string(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String plain(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String load(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String J(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String format(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String formatString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String formatted(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** NetworkUtils.ProxyConfigSection under the holder name its restart lambda (ShellSetupLambda) uses. */
    public static void ProxyConfigSection(List profiles, String selectedId, String initialText, boolean initialFlag,
            boolean initialSecondFlag, List otherProfiles, Function0 onDismiss, Function4 onConfirm, Composer composer, int changed) {
        NetworkUtils.ProxyConfigSection(profiles, selectedId, initialText, initialFlag, initialSecondFlag, otherProfiles, onDismiss,
                onConfirm, composer, changed);
    }

    /** The timer icon (Filled.Timer), as the settings screen's app section shows it. */
    public static ImageVector getTimerIcon() {
        return NetworkUtils.getTimerIcon();
    }
}
