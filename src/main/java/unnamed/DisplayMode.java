package unnamed;

/**
 * The remote-desktop screen's display mode (DrawRemoteBitmap reads it from its int setting through
 * DisplayModes.fromValue and labels the control panel's mode button with it): 0 AUTO, 1 SHOW, 2 HIDE.
 */
public enum DisplayMode {
    AUTO,
    SHOW,
    HIDE;

    public static final Companion Companion = new Companion();

    /** The enum's companion; the screen touches it before reading a mode. */
    public static final class Companion {
        private Companion() {
        }
    }
}
