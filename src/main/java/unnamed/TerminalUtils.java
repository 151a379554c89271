package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Session states by name as the session registry reports them. */
public final class TerminalUtils {
    private TerminalUtils() {
    }

    /** A manager's state by its name: a RUNNING session is connected; the other names are ConnectionStatus's own. */
    public static ConnectionStatus parseEnumValue(String name) {
        return "RUNNING".equals(name) ? ConnectionStatus.CONNECTED : ConnectionStatus.valueOf(name);
    }

    /** The reorder row's icon (Filled.Reorder), built once by the settings screen. */
    public static ImageVector reorderIcon;

    /** The opacity row's icon (Filled.Opacity), built once by the settings screen. */
    public static ImageVector opacityIcon;

    /** Whether text spliced into a shell command holds a shell metacharacter: ; | & $ ` or a newline. */
    public static boolean containsShellMetachar(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (";|&$`\n\r".indexOf(text.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** The play icon (the settings screen's rows, SettingsScreenLambda kinds 3 and 8); no file holds its path: a placeholder. */
    public static ImageVector getPlayArrowIcon() {
        return SettingsScreenIcons.named("PlayArrow");
    }
}
