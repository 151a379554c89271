package unnamed;

/** A listing body's message in place of the listing (SettingsScreenContent kind 0 reads {@link #message}). */
public final class TextContentSource implements ContentSource {
    public final String message;

    public TextContentSource(String message) {
        this.message = message;
    }
}
