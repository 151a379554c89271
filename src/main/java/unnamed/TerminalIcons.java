package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The terminal icon, as the settings screen's app section shows it; no file holds its path: a placeholder. */
public final class TerminalIcons {
    private TerminalIcons() {
    }

    public static ImageVector getTerminalIcon() {
        return SettingsScreenIcons.named("Terminal");
    }
}
