package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Partial: the filled settings icon under the holder the settings screen's language row reads it from. */
public final class BodyFactory {
    private BodyFactory() {
    }

    public static ImageVector getSettingsIcon() {
        return SettingsIcons.settings();
    }

    /** The user guide row's icon (AutoMirrored.Filled.MenuBook), built by AppScreenLambda kind 2 once. */
    public static androidx.compose.ui.graphics.vector.ImageVector menuBookIcon;
}
