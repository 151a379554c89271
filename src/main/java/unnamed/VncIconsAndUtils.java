package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * The member of the first commit's VncIconsAndUtils (a merged class that waits in src/unbuilt)
 * that MainActivityContent uses: whether the configuration the composition sees is in night mode.
 */
public final class VncIconsAndUtils {
    private VncIconsAndUtils() {
    }

    public static boolean isNightMode(Composer composer) {
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The filled bug-report icon (settings: the RDP and debug rows). */
    public static androidx.compose.ui.graphics.vector.ImageVector getBugReportIcon() {
        return SettingsIcons.bugReport();
    }
}
