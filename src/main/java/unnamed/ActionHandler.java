package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The desktop controls' display-mode button icon, one for each DisplayMode (DrawRemoteBitmap hands
 * its mode to the controls; DeviceSettingsContent and CredentialSettingsScreen draw its content
 * through ComposableBlock, labelled with the mode's text).
 */
public final class ActionHandler extends CredentialInfo {
    private static final ActionHandler[] BY_MODE = new ActionHandler[DisplayMode.values().length];

    private ActionHandler(ImageVector content) {
        super(content);
    }

    public static ActionHandler of(DisplayMode mode) {
        ActionHandler handler = BY_MODE[mode.ordinal()];
        if (handler == null) {
            handler = new ActionHandler(DesktopControlIcons.displayModeIcon(mode.ordinal()));
            BY_MODE[mode.ordinal()] = handler;
        }
        return handler;
    }
}
