package unnamed;

/**
 * How the terminal toolbar lays out its navigation-key block (stored as the navBlockMode setting by
 * its key). With ALIGNED and at least two rows the toolbar draws the rows as one KeyboardBar
 * (ComposeContentLambda2); the remote-desktop screen passes it on to its toolbar.
 */
public enum ListEvent {
    ALIGNED;

    /** The value the settings store writes for this mode. */
    public final String key = name();
}
