package unnamed;

/**
 * The remote-desktop screen's display mode (DrawRemoteBitmap reads it from the requested orientation through
 * DisplayModes.fromValue and labels the control panel's rotate button with it): AUTO unspecified, SHOW
 * landscape, HIDE portrait.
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
