package unnamed;

/**
 * The text a drop-down field shows (SettingsScreenContent kind 1 reads {@link #text}); no file of
 * the first commit holds the class.
 */
public final class LabelState {
    public final String text;

    public LabelState(String text) {
        this.text = text;
    }
}
