package unnamed;

/**
 * DisplayMode's lookup by the value the remote-desktop screen is handed for its rotate button: the
 * requested orientation (-1 unspecified, 0 landscape, 1 portrait, as DesktopViewModel.cycleOrientation
 * steps it) is AUTO, SHOW or HIDE; any other value is AUTO.
 */
public final class DisplayModes {
    private DisplayModes() {
    }

    public static DisplayMode fromValue(int value) {
        DisplayMode[] modes = DisplayMode.values();
        return value >= -1 && value < modes.length - 1 ? modes[value + 1] : DisplayMode.AUTO;
    }
}
