package unnamed;

/**
 * DisplayMode's lookup by stored value: the value is the mode's ordinal; a value out of range is
 * AUTO.
 */
public final class DisplayModes {
    private DisplayModes() {
    }

    public static DisplayMode fromValue(int value) {
        DisplayMode[] modes = DisplayMode.values();
        return value >= 0 && value < modes.length ? modes[value] : DisplayMode.AUTO;
    }
}
