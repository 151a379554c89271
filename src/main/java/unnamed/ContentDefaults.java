package unnamed;

/** The session canvas's content key when the caller gives none: one shared key, so its tap handler is not restarted by it. */
public final class ContentDefaults {
    public static final ContentDefaults INSTANCE = new ContentDefaults();

    private ContentDefaults() {
    }
}
